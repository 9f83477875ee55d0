package br.com.as2.aplicativos.stickersgratidao;

import android.graphics.Bitmap;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
    public Common __c = null;
    public B4XViewWrapper.XUI xui = null;
    public b4xdrawer drawer = null;
    public int appearFlag = 0;
    public b4xdialog dialog = null;
    public main mainActivity = null;
    public starter starterService = null;
    public funcoes funcoesModule = null;
    public b4xpages pageManager = null;

    // Back key handling: closes the open drawer or dialog first, otherwise
    // asks for a second press before allowing the page to close.
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(pagemain parent) {
            this.parent = parent;
        }

        pagemain parent;

        @Override
        @SuppressWarnings("unused")
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 8;
                        if (parent.drawer.IsInitialized()) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        state = 7;
                        if (parent.drawer.isOpen()) {
                            state = 6;
                            break;
                        }
                        break;
                    case 6:
                        state = 7;
                        parent.drawer.setOpen(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 7:
                        state = 8;
                        break;
                    case 8:
                        state = 21;
                        if (parent.dialog.IsInitialized()) {
                            state = 10;
                        }
                        break;
                    case 10:
                        state = 11;
                        break;
                    case 11:
                        state = 20;
                        if (parent.dialog.isVisible() == Common.True) {
                            state = 13;
                        }
                        break;
                    case 13:
                        state = 14;
                        break;
                    case 14:
                        state = 19;
                        if (parent.dialog.isButtonPressed(parent.xui.DialogResponse_Cancel) == Common.True) {
                            state = 16;
                        }
                        break;
                    case 16:
                        state = 19;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 19:
                        state = 20;
                        break;
                    case 20:
                        state = 21;
                        break;
                    case 21:
                        state = 22;
                        parent.appearFlag += 1;
                        break;
                    case 22:
                        state = 25;
                        if (parent.appearFlag == 1) {
                            state = 24;
                        }
                        break;
                    case 24:
                        state = 25;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Pressione Voltar novamente para sair"), false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 25:
                        state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                }
            }
        }
    }

    // Runs the action of the tapped menu entry; the entry tagged 700 enables
    // test mode on developer devices after the access code is entered.
    public static class ResumableSub_clvMenu_ItemClick extends BA.ResumableSub {
        public ResumableSub_clvMenu_ItemClick(pagemain parent, int index, Object value) {
            this.parent = parent;
            _index = index;
            _value = value;
        }

        pagemain parent;
        int _index;
        Object _value;

        InputDialog _id = null;

        Object _sf = null;
        int _result1 = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 6;
                            if (parent.drawer.isOpen()) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 6;
                            parent.drawer.setOpen(false);
                            break;
                        case 6:
                            state = 7;
                            break;
                        case 7:
                            state = 59;
                            switch (BA.switchObjectToInt(_value, 8, 10, 14, 16, 18, 20, 30, 201, 202, 710, 700)) {
                                case 0:
                                    state = 9;
                                    break;
                                case 1:
                                    state = 11;
                                    break;
                                case 2:
                                    state = 13;
                                    break;
                                case 3:
                                    state = 15;
                                    break;
                                case 4:
                                    state = 17;
                                    break;
                                case 5:
                                    state = 19;
                                    break;
                                case 6:
                                    state = 21;
                                    break;
                                case 7:
                                    state = 23;
                                    break;
                                case 8:
                                    state = 25;
                                    break;
                                case 9:
                                    state = 39;
                                    break;
                                case 10:
                                    state = 41;
                                    break;
                            }
                            break;
                        case 9:
                            state = 59;
                            parent.showTechInfo();
                            break;
                        case 11:
                            state = 59;
                            parent._email_contato();
                            break;
                        case 13:
                            state = 59;
                            parent.showCredits();
                            break;
                        case 15:
                            state = 59;
                            parent.showReviewNotice();
                            break;
                        case 17:
                            state = 59;
                            parent.shareApp();
                            break;
                        case 19:
                            state = 59;
                            parent._abrir_politica();
                            break;
                        case 21:
                            state = 59;
                            b4xpages _p = parent.pageManager;
                            _p.ShowPage(ba, "Page_Abertura");
                            break;
                        case 23:
                            state = 59;
                            b4xpages _p1 = parent.pageManager;
                            _p1.ShowPage(ba, "Page_Assina3");
                            break;
                        case 25:
                            state = 26;
                            break;
                        case 26:
                            state = 37;
                            if (Common.Not(funcoes.CheckConnection(ba))) {
                                state = 28;
                                break;
                            }
                            state = 30;
                            break;
                        case 28:
                            state = 37;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Conex\u00e3o de dados/wi-fi n\u00e3o dispon\u00edvel!"), false);
                            break;
                        case 30:
                            state = 31;
                            break;
                        case 31:
                            state = 36;
                            this.catchState = 35;
                            state = 33;
                            break;
                        case 33:
                            state = 36;
                            this.catchState = 35;
                            Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Consultando..."));
                            break;
                        case 35:
                            state = 36;

                            this.catchState = 0;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao verificar valor!"), false);
                            Common.ProgressDialogHide();
                            Common.LogImpl("42818081", BA.ObjectToString(Common.LastException(ba)), 0);
                            break;
                        case 36:
                            state = 37;
                            this.catchState = 0;
                            break;
                        case 37:
                            state = 59;
                            break;
                        case 39:
                            state = 59;
                            Common.CallSubDelayed(ba, main.getObject(), "Restart_Activity");
                            break;
                        case 41:
                            state = 42;
                            break;
                        case 42:
                            state = 58;
                            if (funcoes._check_device_developer(ba)) {
                                state = 44;
                            }
                            break;
                        case 44:
                            state = 45;
                            _id = new InputDialog();
                            _sf = _id.ShowAsync("C\u00f3digo de Acesso", "C\u00f3digo", "Continuar", "Cancelar", "", ba, (Bitmap) Common.Null, false);
                            Common.WaitFor("dialog_result", ba, this, _sf);
                            state = 60;
                            return;
                        case 45:
                            state = 57;
                            switch (BA.switchObjectToInt(_result1, Common.DialogResponse.POSITIVE, Common.DialogResponse.CANCEL)) {
                                case 0:
                                    state = 47;
                                    break;
                                case 1:
                                    state = 56;
                                    break;
                            }
                            break;
                        case 47:
                            state = 48;
                            break;
                        case 48:
                            state = 51;
                            if (_id.getInput().equals("")) {
                                state = 50;
                            }
                            break;
                        case 50:
                            state = 51;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("C\u00f3digo n\u00e3o informado!"), false);
                            return;
                        case 51:
                            state = 54;
                            if (!_id.getInput().equals(BA.NumberToString(4282))) {
                                state = 53;
                            }
                            break;
                        case 53:
                            state = 54;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("C\u00f3digo INV\u00c1LIDO!"), false);
                            return;
                        case 54:
                            state = 57;
                            break;
                        case 56:
                            state = 57;
                            return;
                        case 57:
                            state = 58;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("DISPOSITIVO DE TESTES"), false);
                            starter.subscriptionStatus = 1;
                            starter._sb_cp = Common.True;
                            starter._fl_v = Common.True;
                            starter.subscriptionActive = 1;
                            break;
                        case 58:
                            state = 59;
                            break;
                        case 59:
                            state = -1;
                            break;
                        case 60:
                            state = 45;
                            _result1 = (Integer) result[0];
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
