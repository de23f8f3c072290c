/*
 * Opens MainActivity and checks that row i shows the i-th expected name and that tapping it starts
 * Pages.ALL at i. This ties R.array.pages and MainActivity's PAGES to the same fourteen-entry
 * order.
 */
package com.sellenor.starblackout.soundboard4apex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsThePagesByNameAndATapStartsThatPage() {
        List<String> names = Arrays.asList("Bangalore", "Bloodhound", "Caustic", "Crypto", "Gibraltar",
                "Lifeline", "Loba", "Mirage", "Octane", "Pathfinder", "Rampart", "Revenant", "Wattson", "Wraith");
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = launcher.findViewById(R.id.list);

        assertEquals(names.size(), list.getAdapter().getCount());
        for (int i = 0; i < names.size(); i++) {
            assertEquals(names.get(i), list.getAdapter().getItem(i));
            // The view is null, and the position and id are both i, so the listener receives row
            // i.
            list.performItemClick(null, i, i);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own tap started.
            assertEquals(Pages.ALL.get(i).getName(),
                    shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
