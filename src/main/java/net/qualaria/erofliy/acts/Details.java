/*
 * Shows the title as the activity title and in details_title, and hands the poster on only when
 * one is given; the extra keys are read from PackedStringTable by index.
 */
package net.qualaria.erofliy.acts;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.PackedStringTable;

import com.a.a.a.ab;

import net.qualaria.erofliy.R;

/**
 * One movie: its title and poster, from the extras the lists pass (link, title, poster).
 */
public class Details extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        Intent intent = getIntent();
        String title = intent.getStringExtra(PackedStringTable.decodeString(68));
        String poster = intent.getStringExtra(PackedStringTable.decodeString(69));
        setTitle(title);
        ((TextView) findViewById(R.id.details_title)).setText(title);
        // Without a poster extra, the poster view keeps what the layout gave it.
        if (poster != null) {
            ab.a(this).a(poster).a(findViewById(R.id.details_poster));
        }
    }
}
