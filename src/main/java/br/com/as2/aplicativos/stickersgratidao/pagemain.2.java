package br.com.as2.aplicativos.stickersgratidao;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import b4a.example3.customlistview;

/**
 * Builds the main page's menu list and its list cells, and starts the contact e-mails. Several
 * methods rely on LoadLayout to assign the designer views to the fields below.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public customlistview _clvmenu = null;
    public String _txt_info = "";
    /**
     * Image variant chosen by the last sticker ad cell that was built.
     */
    public int _id_ad = 0;
    public LabelWrapper _lbinfoinstall = null;
    public PanelWrapper _pstickerad = null;
    public ImageViewWrapper _ivstickad1 = null;
    public ImageViewWrapper _ivstickad2 = null;
    public ImageViewWrapper _ivstickad3 = null;
    public LabelWrapper _lbad1 = null;
    public LabelWrapper _lbad2 = null;
    public LabelWrapper _lbad3 = null;
    public PanelWrapper _pnlavaliacao = null;
    public LabelWrapper _lbavaliar = null;
    public PanelWrapper _pnlblock = null;
    public ButtonWrapper _btnmenu = null;

    /**
     * Builds the sticker-ad cell. Its height is the ad panel's height plus 15 dip, and the texts
     * and images are filled in after loading.
     */
    public PanelWrapper _createitemstickerad(int width) throws Exception {
        // Load the layout once to measure its height, then build the real cell with it
        new B4XViewWrapper();
        // The measuring panel spans the full screen so "cell2" lays out at its natural height. Its
        // first child's height then sizes the real cell on line 52.
        B4XViewWrapper measurePanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        measurePanel.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        measurePanel.LoadLayout("cell2", ba);
        new PanelWrapper();
        int height = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) measurePanel.GetView(0).getObject())).getHeight();
        // The measured views are dropped so only the copies loaded into the real cell remain in
        // use.
        measurePanel.RemoveAllViews();
        new B4XViewWrapper();
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, Common.DipToCurrent(2), width, height);
        cell.LoadLayout("cell2", ba);
        // The _pstickerad, _ivstickad* and _lbad* fields point at the views from the most recent
        // LoadLayout. That is why the sizing and bitmap steps come after line 53: they then act on
        // this cell, not on the measuring panel.
        cell.setHeight(_pstickerad.getHeight() + Common.DipToCurrent(15));
        // Rnd excludes its upper bound, so _id_ad is 1 or 2 and picks between two image variants,
        // e.g. "8-2.webp" and "9-2.webp". The same variant is used for all three images in one
        // cell.
        _id_ad = Common.Rnd(1, 3);
        _ivstickad1.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "8-" + BA.NumberToString(_id_ad) + ".webp",
                _ivstickad1.getWidth(), _ivstickad1.getHeight(), true).getObject());
        _ivstickad2.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "9-" + BA.NumberToString(_id_ad) + ".webp",
                _ivstickad2.getWidth(), _ivstickad2.getHeight(), true).getObject());
        CSBuilder builder = new CSBuilder();
        builder.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold()
                .Append(BA.ObjectToCharSequence("Jesus")).PopAll();
        _lbad1.setText(BA.ObjectToCharSequence(builder.getObject()));
        builder.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de")).Append(BA.ObjectToCharSequence("\n"))
                .Bold().Append(BA.ObjectToCharSequence("Bom Dia")).PopAll();
        _lbad2.setText(BA.ObjectToCharSequence(builder.getObject()));
        // Christmas is checked before New Year, but both seasons show the same title and the "6-"
        // image. Outside both, the "Amor" title and the "4-" image are used.
        if (funcoes._is_christmas_season(ba)) {
            builder.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold()
                    .Append(BA.ObjectToCharSequence("Natal e Ano Novo")).PopAll();
            _lbad3.setText(BA.ObjectToCharSequence(builder.getObject()));
            _ivstickad3.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "6-" + BA.NumberToString(_id_ad) + ".webp",
                    _ivstickad3.getWidth(), _ivstickad3.getHeight(), true).getObject());
        } else if (funcoes._is_new_year_season(ba)) {
            builder.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold()
                    .Append(BA.ObjectToCharSequence("Natal e Ano Novo")).PopAll();
            _lbad3.setText(BA.ObjectToCharSequence(builder.getObject()));
            _ivstickad3.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "6-" + BA.NumberToString(_id_ad) + ".webp",
                    _ivstickad3.getWidth(), _ivstickad3.getHeight(), true).getObject());
        } else {
            builder.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold()
                    .Append(BA.ObjectToCharSequence("Amor")).PopAll();
            _lbad3.setText(BA.ObjectToCharSequence(builder.getObject()));
            _ivstickad3.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "4-" + BA.NumberToString(_id_ad) + ".webp",
                    _ivstickad3.getWidth(), _ivstickad3.getHeight(), true).getObject());
        }
        // Initialize clears the earlier spans so the builder can be reused. Each Pop closes only
        // its Color, so the middle phrase keeps the default color.
        CSBuilder initialized = builder.Initialize();
        CSBuilder firstPart = initialized.Color(Colors.RGB(0, 0, 220)).Append(BA.ObjectToCharSequence("CLIQUE")).Pop()
                .Append(BA.ObjectToCharSequence(" NA IMAGEM ABAIXO "));
        firstPart.Color(Colors.RGB(0, 0, 220)).Append(BA.ObjectToCharSequence("PARA INSTALAR")).PopAll();
        _lbinfoinstall.setText(BA.ObjectToCharSequence(builder.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * Wraps the shared _pnlblock in a fixed-height cell rather than loading a layout.
     */
    public PanelWrapper _createitemblock(int width) throws Exception {
        int height = Common.DipToCurrent(256);
        new B4XViewWrapper();
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, Common.DipToCurrent(2), width, height);
        // Android rejects adding a view that already has a parent, so _pnlblock can sit in only
        // one cell at a time. The 2 dip offsets with width minus 4 dip leave a 2 dip margin on
        // both sides.
        cell.AddView(_pnlblock.getObject(), Common.DipToCurrent(2), Common.DipToCurrent(2),
                width - Common.DipToCurrent(4), height - Common.DipToCurrent(2));
        // The final 260 dip height is 4 dip taller than the 256 dip layout height, adding room
        // below the block panel.
        cell.setHeight(Common.DipToCurrent(260));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * Builds the rating cell: a gold five-star line with an "Avaliar" label, and a two-line
     * message.
     */
    public PanelWrapper _createitemreview(int width) throws Exception {
        // Load the layout once to measure its height, then build the real cell with it
        new B4XViewWrapper();
        B4XViewWrapper measurePanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        measurePanel.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        measurePanel.LoadLayout("blocoAvalia", ba);
        new PanelWrapper();
        PanelWrapper measured = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) measurePanel.GetView(0).getObject());
        int height = measured.getHeight() + Common.DipToCurrent(10);
        measurePanel.RemoveAllViews();
        measured.RemoveAllViews();
        new B4XViewWrapper();
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, Common.DipToCurrent(2), width, height);
        cell.LoadLayout("blocoAvalia", ba);
        // This replaces the measured height plus 10 dip used on line 119. The cell ends up exactly
        // as tall as the loaded _pnlavaliacao.
        cell.setHeight(_pnlavaliacao.getHeight());
        PanelWrapper content = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) cell.GetView(0).getObject());
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        CSBuilder starsBuilder = builder.Typeface(TypefaceWrapper.getFONTAWESOME());
        // Five FontAwesome star glyphs
        starsBuilder.Color(Colors.RGB(240, 210, 15)).Size(17)
                .Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61445))
                + BA.ObjectToString(Common.Chr(61445)) + BA.ObjectToString(Common.Chr(61445))
                + BA.ObjectToString(Common.Chr(61445)) + BA.ObjectToString(Common.Chr(61445)))).Pop().Pop();
        builder.Size(15).Append(BA.ObjectToCharSequence(" Avaliar"));
        builder.PopAll();
        _lbavaliar.setText(BA.ObjectToCharSequence(builder.getObject()));
        new LabelWrapper();
        // The message label is found by position: it must stay the third child (index 2) of the
        // layout's root panel in "blocoAvalia".
        LabelWrapper messageLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) content.GetView(2).getObject());
        builder.Initialize();
        // The two Pops close Size and Bold, so the second line starts with neither applied.
        builder.Bold().Size(17).Append(BA.ObjectToCharSequence("Gostando do APP ?")).Pop().Pop();
        builder.Append(BA.ObjectToCharSequence("\n")).Size(16)
                .Append(BA.ObjectToCharSequence("Avalie e nos ajude a melhorar ainda mais!"));
        builder.PopAll();
        messageLabel.setText(BA.ObjectToCharSequence(builder.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * The sub runs right away until its first wait. The returned wrapper lets the caller wait for
     * the finished item.
     */
    public Common.ResumableSubWrapper _createitempremium(int width, String text, int tag) throws Exception {
        ResumableSub_CreateItemPremium premium = new ResumableSub_CreateItemPremium(this, width, text, tag);
        premium.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), premium);
    }

    /**
     * The separator has a fixed 40 dip height and starts at top 0, unlike the ad and block cells,
     * which start 2 dip down.
     */
    public PanelWrapper _createitemseparator(int width) throws Exception {
        int height = Common.DipToCurrent(40);
        new B4XViewWrapper();
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, 0, width, height);
        cell.LoadLayout("laySepara", ba);
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * The top cell uses the "blocoTopo" layout's measured height as its own height.
     */
    public PanelWrapper _createitemtop(int width) throws Exception {
        // Load the layout once to measure its height, then build the real cell with it
        new B4XViewWrapper();
        B4XViewWrapper measurePanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        measurePanel.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        measurePanel.LoadLayout("blocoTopo", ba);
        new PanelWrapper();
        int height = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) measurePanel.GetView(0).getObject())).getHeight();
        measurePanel.RemoveAllViews();
        new B4XViewWrapper();
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, 0, width, height);
        cell.LoadLayout("blocoTopo", ba);
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    public String _criar_menu() throws Exception {
        CSBuilder builder = new CSBuilder();
        // Menu icons and labels are drawn 8 units larger than the list's designer label text size.
        int txtSize = (int) _clvmenu._designerlabel.getTextSize() + 8;
        boolean subscribed = funcoes._is_subscription_active(ba, starter._subscription_status);
        // Both the subscribe item and the manage-subscription item use tag 201. The click handler
        // must tell them apart by subscription state, not by tag.
        Integer premiumTag = 201;
        if (!subscribed) {
            builder.Initialize();
            // -16777216 is opaque black (0xFF000000), and -16777077 on line 189 is 0xFF00008B, an
            // opaque dark blue.
            CSBuilder iconBuilder = builder.Color(-16777216).Bold().Size(txtSize);
            // The two Pops close Typeface and Size after the icon. The tab and label keep the
            // outer Color and Bold, and they also get the VerticalAlign shift.
            iconBuilder.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59544)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(4));
            builder.Color(-16777077).Append(BA.ObjectToCharSequence("Vers\u00e3o PREMIUM"));
            builder.PopAll();
            _clvmenu._addtextitem(builder.getObject(), premiumTag);
        } else {
            // Subscribed users get no explicit color, so this item uses the default text color
            // like the rest of the menu.
            CSBuilder iconBuilder = builder.Initialize().Bold().Size(txtSize);
            iconBuilder.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59504)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence("Gerenciar Assinatura")).PopAll();
            _clvmenu._addtextitem(builder.getObject(), premiumTag);
        }
        CSBuilder builder1 = builder.Initialize().Bold().Size(txtSize);
        builder1.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59535))).Pop()
                .Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Informativo")).PopAll();
        // Each tag identifies its menu item for the click handler. Tags must stay unique across
        // items, except for the shared 201.
        _clvmenu._addtextitem(builder.getObject(), 30);
        CSBuilder builder4 = builder.Initialize().Bold().Size(txtSize);
        builder4.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59557))).Pop()
                .Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Informa\u00e7\u00f5es T\u00e9cnicas")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 8);
        CSBuilder builder7 = builder.Initialize().Bold().Size(txtSize);
        builder7.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(57688))).Pop()
                .Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Fale Conosco")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 10);
        CSBuilder builder10 = builder.Initialize().Bold().Size(txtSize);
        builder10.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59534))).Pop()
                .Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Sobre")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 14);
        CSBuilder builder13 = builder.Initialize().Bold().Size(txtSize);
        builder13.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(58154))).Pop()
                .Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Pol\u00edtica de Privacidade")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 20);
        CSBuilder builder16 = builder.Initialize().Bold().Size(txtSize);
        builder16.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59448))).Pop()
                .Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Gostando do App? Avalie...")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 16);
        CSBuilder builder19 = builder.Initialize().Bold().Size(txtSize);
        builder19.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59405))).Pop()
                .Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Compartilhe este App")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 18);
        CSBuilder builder22 = builder.Initialize().Bold().Size(txtSize);
        builder22.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59689))).Pop()
                .Pop().Append(BA.ObjectToCharSequence("\t")).VerticalAlign(-Common.DipToCurrent(5));
        builder.Append(BA.ObjectToCharSequence("Reiniciar o App")).PopAll();
        _clvmenu._addtextitem(builder.getObject(), 710);
        // These two plain-text items use tags 500 and 700 and are added only on a device that
        // passes the developer check.
        if (funcoes._check_device_developer(ba)) {
            _clvmenu._addtextitem("Notifica\u00e7\u00f5es", 500);
            _clvmenu._addtextitem("PREMIUM", 700);
        }
        return "";
    }

    /**
     * Starts the review dialog without returning a handle, so callers cannot wait for it to
     * finish.
     */
    public void _dialogreview() throws Exception {
        new ResumableSub_DialogReview(this).resume(ba, null);
    }

    /**
     * The menu button shows one glyph while the drawer is closed and another while it is open.
     */
    public String _drawer_drawerclosed() throws Exception {
        _btnmenu.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58834))));
        return "";
    }

    public String _drawer_draweropened() throws Exception {
        _btnmenu.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58829))));
        return "";
    }

    public String _email_contato() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        // SENDTO with a "mailto:" URI limits the targets to e-mail apps.
        intent.Initialize("android.intent.action.SENDTO", "mailto:");
        // EXTRA_EMAIL takes an array of addresses, not a single string.
        intent.PutExtra("android.intent.extra.EMAIL", new String[]{"contact@company.example"});
        String labelName = B4AApplication.getLabelName();
        String versionName = B4AApplication.getVersionName();
        // For example: "Figurinhas de " + label + " 1.4 (14)", that is, version name then version
        // code.
        intent.PutExtra("android.intent.extra.SUBJECT",
                "Figurinhas de " + labelName + " " + versionName + " ("
                + BA.NumberToString(B4AApplication.getVersionCode()) + ")");
        intent.PutExtra("android.intent.extra.TEXT", "Informa\u00e7\u00f5es, d\u00favidas ou sugest\u00f5es...\n");
        intent.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    public String _email_feedback() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SENDTO", "mailto:");
        intent.PutExtra("android.intent.extra.EMAIL", new String[]{"contact@company.example"});
        String labelName = B4AApplication.getLabelName();
        intent.PutExtra("android.intent.extra.SUBJECT", labelName + " " + B4AApplication.getVersionName());
        intent.PutExtra("android.intent.extra.TEXT",
                "D\u00ea seu feedback e sugest\u00f5es de melhorias para o app...\n");
        intent.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    public String _email_info() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SENDTO", "mailto:");
        intent.PutExtra("android.intent.extra.EMAIL", new String[]{"contact@company.example"});
        intent.PutExtra("android.intent.extra.SUBJECT",
                "Informa\u00e7\u00f5es T\u00e9cnicas: Figurinhas de " + B4AApplication.getLabelName());
        // The body places the technical text and the application logs one after the other, with a
        // blank line and a heading between them.
        intent.PutExtra("android.intent.extra.TEXT",
                _txt_info + "\n\nLOGS DO APLICATIVO:\n" + BA.ObjectToString(starter._app_logs));
        intent.WrapAsIntentChooser("Enviar");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }
}
