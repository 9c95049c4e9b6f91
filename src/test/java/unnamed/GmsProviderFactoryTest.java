package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.TLRPC$TL_notificationSoundLocal;
import org.telegram.tgnet.TLRPC$TL_notificationSoundNone;
import org.telegram.tgnet.TLRPC$TL_notificationSoundRingtone;

@RunWith(RobolectricTestRunner.class)
public class GmsProviderFactoryTest {

    @Test
    public void chatSoundIsSavedAndTopicsFallBackToTheChat() {
        ProviderFactory sounds = new ProviderFactory(0);
        SharedPreferences.Editor editor = sounds.getPreferences().edit();
        TLRPC$TL_notificationSoundLocal local = new TLRPC$TL_notificationSoundLocal();
        local.a = "Chime";
        local.b = "/sounds/chime.ogg";
        sounds.saveNotificationSound(local, editor, 42L, 0, 0);
        TLRPC$TL_notificationSoundRingtone ringtone = new TLRPC$TL_notificationSoundRingtone();
        ringtone.a = 77L;
        sounds.saveNotificationSound(ringtone, editor, 42L, 5, 0);
        sounds.saveNotificationSound(new TLRPC$TL_notificationSoundNone(), editor, 0L, 0, 1);
        editor.commit();

        assertEquals("/sounds/chime.ogg", sounds.getSoundPath(0, 42L));
        assertEquals("/sounds/chime.ogg", sounds.getSoundPath(5, 42L));
        assertEquals(77L, sounds.getDocumentId(5, 42L));
        assertEquals(0L, sounds.getDocumentId(0, 42L));
        assertEquals(List.of(77L), new ArrayList<>(ChatManager.getInstance(0).soundCache));
        assertEquals("NoSound", sounds.getPreferences().getString("GlobalSoundPath", null));
        assertNull(sounds.getSoundPath(0, 43L));
    }
}
