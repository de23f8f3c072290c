/*
 * Shows a list of page names and starts the page activity at the tapped row's index. The names
 * come from the string array R.array.pages and the targets come from PAGES, so the two must keep
 * the same order and length. A row whose position is past the end of PAGES would throw
 * ArrayIndexOutOfBoundsException when tapped.
 */
package com.sellenor.starblackout.soundboard4apex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Launcher screen. Lists the pages by name, in the order of R.array.pages, and a tap on a name
 * starts that page.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Index i holds the page that row i of R.array.pages opens; fourteen classes, in the same
     * order as the names.
     */
    private static final Class<?>[] PAGES = {
            bangalore_pg.class, bloodhound_pg.class, caustic_pg.class, crypto_pg.class,
            gibraltar_pg.class, lifeline_pg.class, loba_pg.class, mirage_pg.class, octane_pg.class,
            pathfinder_pg.class, rampart_pg.class, revenant_pg.class, wattson_pg.class, wraith_pg.class
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.pages)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index, and ArrayAdapter keeps the array's order, so tapping
                // the third row (position 2) starts caustic_pg.
                startActivity(new Intent(MainActivity.this, PAGES[position]));
            }
        });
    }
}
