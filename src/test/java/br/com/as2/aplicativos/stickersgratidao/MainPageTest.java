/*
 * Tests the app's start through AppTest's helpers. A returning user lands on the main list after
 * the splash, and the list shows the day header, the packs and the promotions. A first start shows
 * the onboarding instead. The subscription file decides the flags and the paid topic at start.
 * Each test begins from the clean process state that AppTest sets up.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.view.View;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start, the main list a user sees, the first-start onboarding and the subscriber state at start. */
public class MainPageTest extends AppTest {
    private static View root(Object page) {
        // Only pagemain and pageabertura are expected; any other object is cast to pageabertura
        // and throws.
        return (View) (page instanceof pagemain ? ((pagemain) page)._root : ((pageabertura) page)._root).getObject();
    }

    @Test
    public void startShowsTheMainPageAfterTheSplash() throws Exception {
        startReturningUser();
        b4xmainpage host = b4xpages._getmainpage(null);
        // The host's own root being gone shows that the splash has been hidden.
        assertEquals(View.GONE, ((View) host.root.getObject()).getVisibility());
        View list = (View) host.mainPage._clvsticker._asview().getObject();
        assertTrue(list.isShown());
    }

    @Test
    public void newUserSeesHeaderPacksAndPromotions() throws Exception {
        main activity = startReturningUser();
        List<String> texts = texts((View) b4xpages._getmainpage(null).mainPage._clvsticker._asview().getObject());
        // The first texts are the day header, and their values follow from the default day that
        // AppTest sets.
        assertEquals("Terça-Feira", texts.get(0));
        assertEquals("15", texts.get(1));
        assertEquals("Dedique um momento para simplesmente agradecer por tudo.", texts.get(2));
        assertTrue(texts.get(3).startsWith("Toda semana um NOVO PACOTE PREMIUM"));
        assertEquals("Fé e Gratidão", texts.get(4));
        String[] packs = {"Gratidão a Deus", "Mais Gratidão", "Gratidão Demais", "Gratidão Meu Pastor", "Coração Grato", "Gratidão que Ilumina"};
        for (int i = 0; i < packs.length; i++) {
            // indexOf finds the first match; at > 0 also rules out the name being the very first
            // text.
            int at = texts.indexOf(packs[i]);
            assertTrue(packs[i], at > 0);
            // Two texts after each name comes the pack number, and three after comes the new
            // badge. The numbers run up from 61 in list order.
            assertEquals("Pacote " + (61 + i), texts.get(at + 2));
            assertEquals(" NOVO ", texts.get(at + 3));
        }
        assertTrue(texts.contains("Quer mais lindas figurinhas para o Natal e Ano Novo?\nClique e confira"));
        assertTrue(texts.contains("CLIQUE NA IMAGEM ABAIXO PARA INSTALAR"));
        assertTrue(texts.contains("Gostando do APP ?\nAvalie e nos ajude a melhorar ainda mais!"));
        assertTrue(activity.getWindow().getDecorView().isShown());
    }

    @Test
    public void firstStartOpensTheOnboardingUntilItIsSeen() throws Exception {
        startApp();
        b4xmainpage host = b4xpages._getmainpage(null);
        assertTrue(root(host.aberturaPage).isShown());
        assertFalse(root(host.mainPage).isShown());
    }

    @Test
    public void subscriptionFileSwitchesTopicsToPaidAndItsAbsenceResets() throws Exception {
        // Starting only the service first makes _deviceid, which names the subscription file,
        // known before main starts.
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        idle();
        // An empty file with that name in the internal folder is enough for the app to count as
        // subscribed.
        new java.io.File(File.getDirInternal(), starter._deviceid).createNewFile();
        Robolectric.buildActivity(main.class).setup();
        idle();
        assertTrue(starter._fl_v);
        assertEquals(1, starter._subscriptionactive);
        assertTrue(FirebaseNotificationsService.FirebaseMessageWrapper.getSubscribedTopics().contains("paid"));
        File.Delete(File.getDirInternal(), starter._deviceid);
        // The restart rebuilds the pages, which check the file again; the service is not started
        // again.
        main._restart_activity();
        idle();
        assertFalse(starter._fl_v);
        assertEquals(0, starter._subscriptionactive);
        assertFalse(FirebaseNotificationsService.FirebaseMessageWrapper.getSubscribedTopics().contains("paid"));
    }
}
