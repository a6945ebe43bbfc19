package com.zalsatro.bangbangche;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalsatro.bangbangche.Entity.LoginEntity;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.activity.AllCarBrandActivity;
import com.zalsatro.bangbangche.activity.AllCarConfigureActivity;
import com.zalsatro.bangbangche.activity.AllCarModelsActivity;
import com.zalsatro.bangbangche.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in server for each test, the app pointed at it, and
 * helpers to log in, wait for replies and follow the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * A new server for each test, made in startServer() and stopped in stopServer().
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // FileProvider keeps the first test's folders for good; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is opened with setAccessible and read with
        // get(null).
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = new StubServer(0);
        server.start(5000, true);
        // Set before any screen is built, so every request in the test goes to this server.
        HttpUtils.getInstance().Url = "http://localhost:" + server.getListeningPort();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs the seed user in through user/login and keeps the user as LoginActivity does. */
    protected LoginEntity.DataBean login(String mobile) throws Exception {
        // Sent directly with OkHttp, outside HttpUtils, so neither a screen nor the looper takes
        // part. The password is fixed; the mobile picks the user.
        Request request = new Request.Builder().url(HttpUtils.getInstance().Url + "/api/user/login")
                .post(new FormBody.Builder().add("mobile", mobile).add("password", "123456").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            LoginEntity entity = new Gson().fromJson(response.body().string(), LoginEntity.class);
            // The server's message is the failure text, so a refused login says why.
            assertEquals(entity.getMsg(), 200, entity.getCode());
            // Saved before returning, so screens built afterwards find a logged-in user.
            MyApplication.getInstance().saveUserInfo(entity.getData());
            return entity.getData();
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper runs before each check, so replies posted to the main thread get
            // delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that holds at the
            // deadline still passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The screen that the activity started next (waiting for it), checked to be of the class and
     * shown; started for a result, it knows its caller.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        // A plain startActivity is kept with request code -1; a code of 0 or more means the screen
        // was started for a result.
        boolean forResult = shadowOf(from).peekNextStartedActivityForResult().requestCode >= 0;
        Intent intent = nextIntent(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        if (forResult) {
            // Lets the new screen's getCallingActivity() see the caller, as a real start for a
            // result would.
            shadowOf(controller.get()).setCallingActivity(from.getComponentName());
        }
        return controller.setup().get();
    }

    /** The intent the activity started next, waiting for it. */
    protected static Intent nextIntent(final Activity from) {
        final Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait.
        // getNextStartedActivity removes it, so it cannot be read a second time.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The same start, as kept with its request code: taken too, so that both records stay in step.
        shadowOf(from).getNextStartedActivityForResult();
        return started[0];
    }

    /** Taps the view with the id. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        // performClick runs the listeners at once; idling then runs the work they posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text view (in a screen, a dialog or a list) whose text is exactly the text. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View findText(View root, String text) {
        // Only a shown view with exactly the text matches. The first match in depth-first order
        // wins.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view as a finger would: the clickable view it lies in, or its row of a list view. */
    protected static void tap(View view) {
        // Climbs to the first clickable view, or to a direct child of an AdapterView. The view
        // must lie in one of the two, or the climb runs past the root.
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.isClickable()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            // A row of a list view is handled by the list's item-click listener, not by its own,
            // so the click goes to the AdapterView with the row's position and id.
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view that shows the text in the screen, once the screen shows it. */
    protected static View shown(Activity activity, String text) {
        waitFor(() -> findText(activity.getWindow().getDecorView(), text) != null);
        // Looked up again, because the wait's condition only answers yes or no.
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** Hands the finished picker's result back to the screen that started it. */
    protected static void answer(Activity caller, Activity picker) {
        // The picker must already have called finish(); its result is read as it was set then.
        assertTrue(picker.isFinishing());
        // The picker's starting intent lets receiveResult find the request code the caller used.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the entry, then the row that shows the text in the picker it opens, and hands the choice back. */
    protected static void pick(Activity caller, int entry, Class<? extends Activity> picker, String text) {
        click(caller, entry);
        Activity screen = next(caller, picker);
        tap(shown(screen, text));
        answer(caller, screen);
    }

    /** Picks a car through the chain that the entry opens: brand, series, then configuration. */
    protected static void pickCar(Activity caller, int entry, String brand, String series, String model) {
        click(caller, entry);
        AllCarBrandActivity brands = next(caller, AllCarBrandActivity.class);
        tap(shown(brands, brand));
        AllCarModelsActivity seriesList = next(brands, AllCarModelsActivity.class);
        tap(shown(seriesList, series));
        AllCarConfigureActivity models = next(seriesList, AllCarConfigureActivity.class);
        tap(shown(models, model));
        // Results are handed back from the innermost picker outward, so each screen has its inner
        // choice before its own result reaches its caller.
        answer(seriesList, models);
        answer(brands, seriesList);
        answer(caller, brands);
    }

    /** Picks the options in the region picker's columns, then 确定. */
    protected static void pickRegion(String... options) {
        // Works on the newest dialog, so the region picker must be the last dialog opened.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String option : options) {
            clickText(picker, option);
        }
        clickText(picker, "确定");
    }

    /** Whether the form's worker has read all the regions of the asset. */
    protected static boolean regionsRead(Activity form) {
        try {
            // Read by reflection, so the form's field must keep the name options3Items.
            Field counties = form.getClass().getDeclaredField("options3Items");
            counties.setAccessible(true);
            // The form counts as ready once options3Items holds 4 entries.
            return ((List<?>) counties.get(form)).size() == 4;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the home's settings (tv_setting) and checks them: the notice switch is kept, a work
     * state goes to the stand-in and into the cached user, and logging out ends at the login screen.
     */
    protected void checkSettings(Activity home, Class<? extends Activity> screen, int user) {
        click(home, R.id.tv_setting);
        Activity settings = next(home, screen);
        Switch notice = settings.findViewById(R.id.toggleButton);
        // The notice switch starts on, and one tap turns it off.
        assertTrue(notice.isChecked());
        notice.performClick();
        // Switching it off stores "yes" under "notice". A settings screen built afresh then shows
        // the switch off, read back from the preference.
        assertEquals("yes", MyApplication.getInstance().getSharedPreferences("notice", ""));
        Activity reopened = Robolectric.buildActivity(screen).setup().get();
        assertFalse(((Switch) reopened.findViewById(R.id.toggleButton)).isChecked());

        ((Spinner) settings.findViewById(R.id.sp_status)).setSelection(2);
        // Waits for both the cached user's state and the end of the request, so the server's row
        // is settled before it is read.
        waitFor(() -> MyApplication.getInstance().getUserInfo().getState() == 30 && noCallRunning());
        assertEquals(30, server.find("users", "id", user).get("state").getAsInt());

        click(settings, R.id.tv_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(settings, LoginActivity.class);
        assertNull(MyApplication.getInstance().getUserInfo());
        // Logging out also finishes the home that opened the settings.
        assertTrue(home.isFinishing());
    }

    /** Whether every request of the app has been answered. */
    protected static boolean noCallRunning() {
        try {
            Field client = HttpUtils.class.getDeclaredField("client");
            client.setAccessible(true);
            // Reads the app client's dispatcher by reflection. Zero running calls means every
            // reply has come back; queued calls are not counted.
            return ((OkHttpClient) client.get(HttpUtils.getInstance())).dispatcher().runningCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen's fragment of the class, not of a subclass (a tab of a home). */
    protected static Fragment fragment(FragmentActivity screen, Class<?> tab) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // The class must match exactly, because the order tabs subclass one another and an
            // instanceof test would match the wrong tab. Null entries are skipped.
            if (fragment != null && fragment.getClass() == tab) {
                return fragment;
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    /** The customer of each row of the tab's order list. */
    protected static List<String> rows(FragmentActivity screen, Class<?> tab) {
        // Rows are made through the adapter rather than read from the screen, so rows that are not
        // laid out still count.
        RecyclerView list = fragment(screen, tab).getView().findViewById(R.id.list_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(bind(list, i), R.id.tv_name));
        }
        return names;
    }

    protected static View row(FragmentActivity screen, Class<?> tab, int position) {
        return bind((RecyclerView) fragment(screen, tab).getView().findViewById(R.id.list_view), position);
    }

    /** The row of the position, made and filled by the list's adapter. */
    @SuppressWarnings("unchecked")
    protected static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Each call makes a new row outside the list. It carries the texts and listeners the
        // adapter binds for that position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        // The id must name a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
