package tokyo.eventos.livemap.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the livemap activities.
 */
public abstract class EMActivity extends AppCompatActivity {
}
