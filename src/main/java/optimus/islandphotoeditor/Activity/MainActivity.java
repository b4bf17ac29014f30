/*
 * Only inflates the activity_main layout; the tests expect the splash screen to open it after four
 * seconds.
 */
package optimus.islandphotoeditor.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import optimus.islandphotoeditor.R;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
