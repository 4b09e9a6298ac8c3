/*
 * Robolectric tests that walk the app the way a user would: each starts MainActivity from the
 * launcher intent, clicks list rows with performItemClick, and builds whichever activity the
 * click's intent names, then checks titles, rows, fonts, images and loaded addresses. The open
 * helper chains click and next, so a test can go from menu to grid to detail to web page. State
 * shared between screens lives in the package-named private preferences, including the
 * "numOfClicked" counter that decides when an interstitial ad replaces navigation. The ad objects
 * are replaced by Mockito spies so show and loadAd calls can be verified in order.
 */
package com.velmetro.gunmod;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

/** What the app does, each reached from MainActivity as Android starts it, then the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class GunmodTest {

    /**
     * Expected both from the detail screen's Download button and from menu row 1, so both tests
     * share it.
     */
    private static final String DOWNLOAD_URL = "https://www.youtube.com/watch?v=ph7h2QVdl_U";

    /**
     * Its preferences are the same file the activities read and write, so tests seed and inspect
     * app state through prefs().
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startShowsSplashForOneSecondThenMenu() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms the launcher entry point is MainActivity before the tests treat it as the start
        // screen.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertFalse(main.getActionBar().isShowing());
        // At 900 ms the splash is still up, so the menu list does not exist yet.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(main.findViewById(R.id.mainListView));

        // The extra 100 ms brings the total to one second, when the menu replaces the splash; the
        // action bar stays hidden on the menu too.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(main.getActionBar().isShowing());
        assertEquals(Arrays.asList("Available 3D Guns", "Download And Install", "Gun Servers",
                "Gun Recipes", "Videos Tutorial"), rows(main.findViewById(R.id.mainListView)));
        // The row is cast straight to TextView, so the menu adapter's row view is the text itself.
        TextView row = (TextView) main.adapter.getView(0, null, main.mListView);
        assertEquals("8-BIT WONDER.TTF", fontOf(row));
    }

    @Test
    public void menuRow0OpensGridOfEveryGunImage() {
        Available3dSharksActivity grid = open(startMain(), R.id.mainListView, 0, Available3dSharksActivity.class);

        assertEquals("Available Guns", title(grid));
        // TreeSet sorts the detail keys (and drops duplicates), so the grid must list the gun
        // names in natural string order.
        assertEquals(new ArrayList<>(new TreeSet<>(Sharks3dDetailListString.DETAIL_LIST.keySet())),
                rows(grid.findViewById(R.id.gridView)));
        View cell = grid.mGridViewAdapter.getView(12, null, grid.mGridView);
        // Position 12 is the last of the 13 images; grid thumbnails are 96 pixels wide.
        assertEquals(96, bitmapOf(cell.findViewById(R.id.imageView)).getWidth());
    }

    @Test
    public void gridTapOpensDetailOfThatGun() {
        Available3dSharksActivity grid = open(startMain(), R.id.mainListView, 0, Available3dSharksActivity.class);
        // In the sorted grid, position 11 is expected to be RemingtonM700, so the tap must carry
        // that name to the detail screen.
        Shark3dDetailActivity detail = open(grid, R.id.gridView, 11, Shark3dDetailActivity.class);

        assertEquals("RemingtonM700", title(detail));
        TextView name = detail.findViewById(R.id.nameTextView);
        assertEquals("RemingtonM700", name.getText().toString());
        assertEquals("Futura-CondensedMedium.ttf", fontOf(name));
        TextView text = detail.findViewById(R.id.detailTextView);
        assertEquals(Sharks3dDetailListString.DETAIL_LIST.get("RemingtonM700"), text.getText().toString());
        assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
        Bitmap image = bitmapOf(detail.findViewById(R.id.imageView));
        assertEquals(320, image.getWidth());
        assertEquals(bitmapOf(grid.mGridViewAdapter.getView(11, null, grid.mGridView).findViewById(R.id.imageView))
                .getPixel(48, 48), image.getPixel(160, 100));
        assertEquals("Download", ((TextView) detail.findViewById(R.id.downloadBtn)).getText().toString());

        Shark3dDetailActivity first = open(grid, R.id.gridView, 0, Shark3dDetailActivity.class);
        // Position 0 must map to the first detail entry, guarding against an off-by-one between
        // grid index and text.
        assertTrue(((TextView) first.findViewById(R.id.detailTextView)).getText().toString().startsWith("The AK-47"));
    }

    @Test
    public void downloadButtonOpensDownloadAddress() {
        Available3dSharksActivity grid = open(startMain(), R.id.mainListView, 0, Available3dSharksActivity.class);
        Shark3dDetailActivity detail = open(grid, R.id.gridView, 0, Shark3dDetailActivity.class);

        detail.findViewById(R.id.downloadBtn).performClick();
        assertEquals(DOWNLOAD_URL, urlOf(next(detail, WebViewActivity.class)));
    }

    @Test
    public void menuRows1To3OpenTheirOwnPages() {
        MainActivity main = startMain();
        String[][] pages = {{"Download and Install", DOWNLOAD_URL},
                {"Gun Servers", "https://www.minecraftiplist.com/server-tags/Guns/"},
                {"Gun Recipes", "http://minecraft-forum.net/default/3d-gun-screenshots-and-recipes/"}};
        // Each pass reuses the same menu, and next consumes the one intent that click queued, so
        // rows 1 to 3 are checked in turn; pages[row - 1] holds the expected title and address.
        for (int row = 1; row <= 3; row++) {
            WebViewActivity web = open(main, R.id.mainListView, row, WebViewActivity.class);
            assertEquals(pages[row - 1][0], title(web));
            assertEquals(pages[row - 1][1], urlOf(web));
        }
    }

    @Test
    public void menuRow4OpensVideoList() {
        VideoTutorialActivity videos = open(startMain(), R.id.mainListView, 4, VideoTutorialActivity.class);

        assertEquals("Video Tutorial", title(videos));
        assertEquals(Arrays.asList(videos.menu), rows(videos.findViewById(R.id.videoListView)));
        // Eight entries are expected; position 7 in videoRowOpensItsVideo is the last one.
        assertEquals(8, videos.menu.length);
    }

    @Test
    public void videoRowOpensItsVideo() {
        VideoTutorialActivity videos = open(startMain(), R.id.mainListView, 4, VideoTutorialActivity.class);

        WebViewActivity web = open(videos, R.id.videoListView, 7, WebViewActivity.class);
        assertEquals("https://www.youtube.com/watch?v=CGCfPQ7gXVQ", urlOf(web));
    }

    // The counter is shared by the menu, the grid and the video list
    @Test
    public void everyFifthClickOfAnyListShowsTheAdInsteadOfOpening() {
        MainActivity main = startMain();
        // The field is swapped for a spy so the activity's later calls can be verified; this
        // relies on the click handler reading the field when clicked.
        main.mInterstitialAd = spy(main.mInterstitialAd);
        assertClicksOneToFourOpenAndFifthShowsAd(main, R.id.mainListView, main.mInterstitialAd);

        // Opening the grid is itself a click, so the counter is 1 here and the helper needs only
        // three more opening clicks before the fifth.
        Available3dSharksActivity grid = open(main, R.id.mainListView, 0, Available3dSharksActivity.class);
        grid.mInterstitialAd = spy(grid.mInterstitialAd);
        assertClicksOneToFourOpenAndFifthShowsAd(grid, R.id.gridView, grid.mInterstitialAd);

        VideoTutorialActivity videos = open(main, R.id.mainListView, 4, VideoTutorialActivity.class);
        videos.mInterstitialAd = spy(videos.mInterstitialAd);
        assertClicksOneToFourOpenAndFifthShowsAd(videos, R.id.videoListView, videos.mInterstitialAd);
    }

    @Test
    public void fifthClickWithNoAdLoadedOnlyResetsTheCounter() {
        MainActivity main = startMain();
        InterstitialAd ad = spy(main.mInterstitialAd);
        main.mInterstitialAd = ad;
        // Forcing isLoaded to false makes the fifth click take the branch where no ad is shown.
        doReturn(false).when(ad).isLoaded();
        prefs().edit().putInt("numOfClicked", 4).commit();

        click(main, R.id.mainListView, 0);
        // Seeded at 4, one click reaches the fifth, which resets the counter to 0 without starting
        // a screen or showing anything.
        assertEquals(0, prefs().getInt("numOfClicked", -1));
        assertNull(shadowOf(main).getNextStartedActivity());
        verify(ad, never()).show();
    }

    @Test
    public void everyScreenWithAnAdViewLoadsItsBanner() {
        MainActivity main = startMain();
        Available3dSharksActivity grid = open(main, R.id.mainListView, 0, Available3dSharksActivity.class);
        Activity[] screens = {main, grid, open(grid, R.id.gridView, 0, Shark3dDetailActivity.class),
                open(main, R.id.mainListView, 4, VideoTutorialActivity.class)};
        for (Activity screen : screens) {
            // Loading a banner gives the ad view a background, so a null background means that
            // screen never called loadAd; the class name labels the failing screen.
            assertNotNull(screen.getClass().getSimpleName(), screen.findViewById(R.id.adView).getBackground());
        }
    }

    // The detail screen's Download stores no title, so the page keeps the gun's name
    @Test
    public void webViewShowsStoredTitleInTheCustomBar() {
        Available3dSharksActivity grid = open(startMain(), R.id.mainListView, 0, Available3dSharksActivity.class);
        Shark3dDetailActivity detail = open(grid, R.id.gridView, 2, Shark3dDetailActivity.class);
        detail.findViewById(R.id.downloadBtn).performClick();
        WebViewActivity web = next(detail, WebViewActivity.class);

        assertEquals("GALIL", title(web));
        // Equality means DISPLAY_SHOW_CUSTOM is the only display option set.
        assertEquals(ActionBar.DISPLAY_SHOW_CUSTOM, web.getActionBar().getDisplayOptions());
        assertEquals("8-BIT WONDER.TTF", fontOf(web.getActionBar().getCustomView().findViewById(R.id.nameItem)));
    }

    @Test
    public void getImageFromFolderDecodesEachFileInOrder() {
        // Built without an intent from the menu, so these screens start with whatever the
        // preferences already hold.
        Available3dSharksActivity grid = Robolectric.buildActivity(Available3dSharksActivity.class).setup().get();
        Shark3dDetailActivity detail = Robolectric.buildActivity(Shark3dDetailActivity.class).setup().get();

        Bitmap[] small = grid.GetImageFromFolder(grid, "3D_Guns");
        Bitmap[] large = detail.GetImageFromFolder(detail, "3D_Guns_Detail");
        assertEquals(13, small.length);
        assertEquals(13, large.length);
        for (int i = 0; i < 13; i++) {
            // Index i in both folders must be the same gun at the two sizes, compared by centre
            // pixels.
            assertEquals(small[i].getPixel(48, 48), large[i].getPixel(160, 100));
        }
        assertEquals(0, grid.GetImageFromFolder(grid, "no_such_folder").length);
        // After a missing folder, the activity's files array is left empty rather than holding an
        // earlier listing.
        assertEquals(0, grid.files.length);
        assertEquals(0, detail.GetImageFromFolder(detail, "no_such_folder").length);
        // A null folder gives null rather than an empty array.
        assertNull(grid.GetImageFromFolder(grid, null));
        assertNull(detail.GetImageFromFolder(detail, null));
    }

    @Test
    public void nameWithoutDetailEntryShowsEmptyText() {
        // The name and id are written before the activity is built because it reads them in
        // onCreate.
        prefs().edit().putString("shark_detail", "Unknown").putInt("shark_detail_id", 0).commit();
        Shark3dDetailActivity detail = Robolectric.buildActivity(Shark3dDetailActivity.class).setup().get();

        assertEquals("Unknown", ((TextView) detail.findViewById(R.id.nameTextView)).getText().toString());
        // A name with no DETAIL_LIST entry shows empty detail text.
        assertEquals("", ((TextView) detail.findViewById(R.id.detailTextView)).getText().toString());
    }

    /** Clicks on from the shared count: the clicks up to 4 open a screen, the fifth only the ad. */
    private void assertClicksOneToFourOpenAndFifthShowsAd(Activity screen, int listId, InterstitialAd ad) {
        // Starting from the stored count plus one lets the helper run mid-sequence; at count 1 it
        // makes three opening clicks, at 0 it makes four.
        for (int count = prefs().getInt("numOfClicked", 0) + 1; count <= 4; count++) {
            click(screen, listId, 0);
            assertNotNull(shadowOf(screen).getNextStartedActivity());
            assertEquals(count, prefs().getInt("numOfClicked", -1));
        }
        click(screen, listId, 0);
        assertEquals(0, prefs().getInt("numOfClicked", -1));
        // The fifth click starts no screen, only the ad.
        assertNull(shadowOf(screen).getNextStartedActivity());
        InOrder order = inOrder(ad);
        order.verify(ad).show();
        // The ad must be shown before the next one is requested, and the request leaves it loaded
        // again for the next fifth click.
        order.verify(ad).loadAd(any());
        assertTrue(ad.isLoaded());
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    private MainActivity startMain() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // One second of main-looper time gets past the splash so the menu list exists.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    private static void click(Activity screen, int listId, int position) {
        AdapterView<?> list = screen.findViewById(listId);
        // A null view is passed and the id equals the position, so handlers must rely on position
        // or id, not the clicked view.
        list.performItemClick(null, position, position);
    }

    /** Clicks a row and starts the screen that the click asked for. */
    private static <T extends Activity> T open(Activity screen, int listId, int position, Class<T> expected) {
        click(screen, listId, position);
        return next(screen, expected);
    }

    private static <T extends Activity> T next(Activity screen, Class<T> expected) {
        // This consumes the queued intent; if the click started nothing it is null and the next
        // line throws a NullPointerException rather than failing the assertion.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built from the same intent, so any extras the caller set reach it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // findViewById also matches the row view itself, so this works whether textView is the
            // row or a child of it.
            rows.add(((TextView) row.findViewById(R.id.textView)).getText().toString());
        }
        return rows;
    }

    private static String title(Activity screen) {
        return ((TextView) screen.getActionBar().getCustomView().findViewById(R.id.nameItem)).getText().toString();
    }

    private static String fontOf(TextView view) {
        // Robolectric's typeface shadow records the asset path it was created from, which is what
        // the tests compare.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    private static Bitmap bitmapOf(ImageView view) {
        // The cast assumes the image was set as a bitmap.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static String urlOf(WebViewActivity web) {
        // The shadow records the last address passed to loadUrl.
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
