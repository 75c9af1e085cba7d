/*
 * Creating this activity posts the flashlight notification in its idle state, with the flash off
 * and no auto-off time.
 */
package cz.galdato.flashlight;

import android.app.Activity;
import android.os.Bundle;

import cz.galdato.flashlight.services.NotificationService;

public class NotificationActivity extends Activity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new NotificationService(this).notifyFlashOn(false, null);
    }
    
}
