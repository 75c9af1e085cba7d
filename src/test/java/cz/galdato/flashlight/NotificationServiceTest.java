/*
 * Robolectric tests that check the flashlight notification through the shadow NotificationManager
 * after NotificationService calls. Building NotificationActivity already posts the notification,
 * so every test starts from that idle state. A second service is created on the same activity, and
 * the tests read back notification id 0.
 */
package cz.galdato.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cz.galdato.flashlight.services.NotificationService;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    
    /**
     * JUnit creates a fresh instance for each test, so each test gets a new activity.
     */
    private final NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
    
    private final NotificationService service = new NotificationService(activity);
    
    /**
     * Returns null when no notification with id 0 is shown, which remove() relies on.
     */
    private Notification shown() {
        return shadowOf(activity.getSystemService(android.app.NotificationManager.class)).getNotification(0);
    }
    
    private void assertShown(String text, String ticker) {
        assertEquals(text, shown().extras.getString(Notification.EXTRA_TEXT));
        assertEquals(ticker, shown().tickerText);
    }
    
    @Test
    public void start() {
        assertEquals("Flashlight", shown().extras.getString(Notification.EXTRA_TITLE));
        assertShown("", "Flashlight");
    }
    
    @Test
    public void flashOn() {
        service.notifyFlashOn(true, null);
        assertShown("Flash is on. ", "Flash is on. ");
    }
    
    @Test
    public void autoOffTime() {
        // The text joins the flash prefix with the auto-off suffix, while the ticker only follows
        // the flash state.
        service.notifyFlashOn(false, "21:30");
        assertShown("Turns off at 21:30", "Flashlight");
        service.notifyFlashOn(true, "21:30");
        assertShown("Flash is on. Turns off at 21:30", "Flash is on. ");
    }
    
    @Test
    public void remove() {
        service.removeNotification();
        assertNull(shown());
    }
    
    @Test
    public void tap() {
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(shown().contentIntent).getSavedIntent().getComponent().getClassName());
    }
    
}
