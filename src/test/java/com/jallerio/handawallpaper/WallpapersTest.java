/*
 * Covers the Main grid, JallerioAdapter's sample-size helper, ActViwer's ad counter and browsing,
 * and Main's exit dialog. Wallpaper index i is drawable h(i+1), and colourOf and shownColour
 * compare the top-left pixel to tell which one the viewer shows. This relies on each wallpaper
 * having a distinct colour at that pixel. ActViwer.ads is static and outlives each activity, so it
 * is reset before every test.
 */
package com.jallerio.handawallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {
    @Before
    public void resetAdCounter() {
        // Without this reset, the every-third count would depend on which tests ran earlier in the
        // same JVM.
        ActViwer.ads = 0;
    }

    private static int colourOf(int n) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier("h" + n, "drawable", "com.jallerio.handawallpaper");
        return BitmapFactory.decodeResource(res, id).getPixel(0, 0);
    }

    private static int shownColour(ActViwer viewer) {
        // The viewer must set the wallpaper as a BitmapDrawable background on im; any other
        // drawable fails this cast.
        return ((BitmapDrawable) viewer.im.getBackground()).getBitmap().getPixel(0, 0);
    }

    private static ActivityController<ActViwer> open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActViwer.class)
                .putExtra("ads", 1).putExtra("index", index);
        return Robolectric.buildActivity(ActViwer.class, intent).setup();
    }

    private static void pressBack(Activity activity) {
        // Activity calls onBackPressed only on a key-up that follows a tracked key-down, so both
        // events are sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void gridShowsThumbnailsAndOpensTheTappedOne() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        GridView grid = main.findViewById(R.id.grid);
        // Makes the grid create its child views, which getChildAt needs without a real layout
        // pass.
        shadowOf(grid).populateItems();
        assertEquals(75, grid.getAdapter().getCount());
        ImageView thumb = (ImageView) grid.getChildAt(4);
        Bitmap bitmap = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        assertEquals(100, bitmap.getWidth());
        assertEquals(160, bitmap.getHeight());
        // Child 4 is the fifth thumbnail, so it must show h5.
        assertEquals(colourOf(5), bitmap.getPixel(0, 0));

        thumb.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ActViwer.class.getName(), opened.getComponent().getClassName());
        // The index is 0-based, matching the tapped child's position.
        assertEquals(4, opened.getIntExtra("index", -1));
        assertEquals(1, opened.getIntExtra("ads", 0));
    }

    @Test
    public void sampleSizeIsLargestPowerOfTwoKeepingBothHalvesAtTheRequest() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Each case is width, height and expected size for a 100x100 request; for 400x640, halves
        // 200x320 pass at 1 and 2 (100x160), fail at 4 (50x80), giving 4, while for 199x640, half
        // width 99 is already under 100, so it stays 1.
        int[][] cases = {{400, 640, 4}, {400, 400, 4}, {400, 200, 2}, {199, 640, 1}, {50, 50, 1}};
        for (int[] c : cases) {
            options.outWidth = c[0];
            options.outHeight = c[1];
            assertEquals(c[2], JallerioAdapter.calculateInSampleSize(options, 100, 100));
        }
    }

    @Test
    public void everyThirdOpeningShowsAnInterstitial() {
        // Opening 1 of a cycle, with index 11 showing h12 and no interstitial.
        ActViwer first = open(11).get();
        assertEquals(colourOf(12), shownColour(first));
        assertNull(first.inters);
        assertNull(open(0).get().inters);
        // The third opening creates the interstitial and resets the counter to 0; with the stub
        // SDK nothing loads, so only its creation is checked.
        assertNotNull(open(0).get().inters);
        assertEquals(0, ActViwer.ads);
    }

    @Test
    public void browsingStepsWithinTheWallpapers() {
        ActivityController<ActViwer> controller = open(0);
        ActViwer viewer = controller.get();
        // Going back from index 0 stays on h1 rather than wrapping to the last wallpaper.
        viewer.findViewById(R.id.bak).performClick();
        assertEquals(colourOf(1), shownColour(viewer));
        for (int move = 1; move <= 8; move++) {
            viewer.findViewById(R.id.move).performClick();
        }
        assertEquals(colourOf(9), shownColour(viewer));
        assertNull(viewer.inters);
        // The bak press after this one shows h9, so this move went on to h10 as well as creating
        // the interstitial.
        viewer.findViewById(R.id.move).performClick();
        assertNotNull(viewer.inters);
        viewer.findViewById(R.id.bak).performClick();
        assertEquals(colourOf(9), shownColour(viewer));
        // Clearing the background shows that onResume redraws the current wallpaper.
        viewer.im.setBackground(null);
        controller.pause().resume();
        assertEquals(colourOf(9), shownColour(viewer));
        pressBack(viewer);
        // The back key does not leave the viewer; only the buback button finishes it.
        assertFalse(viewer.isFinishing());
        viewer.findViewById(R.id.buback).performClick();
        assertTrue(viewer.isFinishing());

        ActViwer last = open(74).get();
        // Moving from the last index, 74, stays on h75 rather than going past the end.
        last.findViewById(R.id.move).performClick();
        assertEquals(colourOf(75), shownColour(last));
    }

    @Test
    public void backInMainAsksBeforeClosing() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Back in Main opens a dialog instead of finishing.
        pressBack(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The cons button opens the developer's Play Store page and the rate button opens this
        // app's store page; neither closes Main.
        dialog.findViewById(R.id.cons).performClick();
        Intent developer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=example_developer",
                developer.getDataString());
        dialog.findViewById(R.id.rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.jallerio.handawallpaper",
                shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(main.isFinishing());
        // Only the close button both finishes Main and dismisses the dialog.
        dialog.findViewById(R.id.close).performClick();
        assertTrue(main.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
