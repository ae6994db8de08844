/*
 * Checks that FirstLaunch.run() leaves each of twelve feed tables holding its expected row count,
 * and that DBHelper's upgrade from version 1 to 2 empties all of them.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import selvivik.myworldofexpo.root.acrexindia.FirstLaunch;
import selvivik.myworldofexpo.root.acrexindia.ShadowPlayServicesUtil;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesUtil.class)
public class DownloadFileTaskTest {

    @Test
    public void firstLaunchStoresEveryFeedAndOpensMain() throws Exception {
        assertNotNull(FirstLaunch.run());
        DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        // Tables and counts pair up by index, for example aboutevent with 5 and atca_expo_speaker
        // with 3; the table name labels any failing assertion.
        String[] tables = {"aboutevent", "exibiter", "visitor", "workshop", "partnership", "coevent", "concurrentevent",
                "mediaroom", "travelinfo", "contactus", "exhibitor_detail", "atca_expo_speaker"};
        int[] rows = {5, 3, 3, 2, 1, 1, 1, 1, 4, 1, 4, 3};
        for (int i = 0; i < tables.length; i++) {
            assertEquals(tables[i], rows[i], db.getDataCount(tables[i]));
        }
        // Upgrading from 1 to 2 must drop the data in every table listed.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        for (String table : tables) {
            assertEquals(table, 0, db.getDataCount(table));
        }
    }
}
