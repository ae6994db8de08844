package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.custome.view.PinView;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.service.NavigationService;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private static final String UUID = "bbb26da6-4fa2-4e98-8024-bc5b71e0893e";
    private File beacons;
    private MapActivity activity;
    private PinView pinView;
    private ListView list;
    private ServiceController<NavigationService> service;

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void open() throws Exception {
        beacons = File.createTempFile("beacons", ".txt");
        System.setProperty("beacons.file", beacons.getPath());
        activity = Robolectric.setupActivity(MapActivity.class);
        pinView = activity.findViewById(R.id.pin_view);
        list = activity.findViewById(R.id.lv_destination);
        service = Robolectric.buildService(NavigationService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> NavigationService.isServiceRunning && list.getAdapter() != null);
    }

    @After
    public void close() {
        service.destroy();
        beacons.delete();
    }

    /** Puts these beacons in range and runs scan cycles until the condition holds. */
    private void hear(BooleanSupplier until, String... lines) throws Exception {
        Files.write(beacons.toPath(), Arrays.asList(lines));
        waitFor(until);
    }

    private void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A path PinView was given to draw (empty when none). */
    @SuppressWarnings("unchecked")
    private List<PointF> path(String name) {
        try {
            Field field = PinView.class.getDeclaredField(name);
            field.setAccessible(true);
            List<PointF> path = (List<PointF>) field.get(pinView);
            return path == null ? Collections.<PointF>emptyList() : path;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void beaconWithin8MetresPinsItsNode() throws Exception {
        hear(() -> true, UUID + ",1,7,8.5", "11111111-2222-3333-4444-555555555555,1,7,1.0");
        ShadowLooper.idleMainLooper(3300, TimeUnit.MILLISECONDS);
        assertNull(pinView.getPin());
        hear(() -> pinView.getPin() != null, UUID + ",1,7,7.5");
        assertEquals(new PointF(360, 150), pinView.getPin());
    }

    @Test
    public void chosenDestinationGetsRouteThenWalkedPart() throws Exception {
        hear(() -> pinView.getPin() != null, UUID + ",1,1,2.0");
        list.performItemClick(null, 4, 4); // Media Room, after the prompt, Entrance, Hall A and B
        waitFor(() -> path("destinationPath").size() == 5);
        assertEquals(Arrays.asList(new PointF(40, 150), new PointF(120, 150), new PointF(200, 150),
                new PointF(280, 150), new PointF(360, 150)), path("destinationPath"));
        hear(() -> path("completedPath").size() == 3, UUID + ",1,3,1.5", UUID + ",1,5,4.0");
        assertEquals(new PointF(200, 150), pinView.getPin());
    }

    @Test
    public void searchFiltersDestinationsByAddress() {
        EditText search = activity.findViewById(R.id.et_search_destination);
        search.setText("hall");
        assertEquals(2, list.getCount());
        search.setText("");
        assertEquals(6, list.getCount());
    }
}
