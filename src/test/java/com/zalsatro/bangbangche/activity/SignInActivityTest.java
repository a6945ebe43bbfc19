/*
 * Checks the daily sign-in screen opened from the home's 每日签到 entry. One sign-in turns the button
 * into 今天已签到 with no click listener, adds exactly one server record dated today and raises the
 * total by one. It also checks the month grid: today's cell is marked red, yesterday's green, and
 * the next month's days pad the grid to whole weeks.
 */
package com.zalsatro.bangbangche.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInActivityTest extends AppTestCase {

    @Test
    public void signingInTodayMarksTheDayAndExtendsTheStreakOnce() throws Exception {
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(shown(main, "每日签到"));
        SignInActivity signIn = next(main, SignInActivity.class);
        TextView button = (TextView) signIn.findViewById(R.id.tv_sign_in);
        waitFor(button::hasOnClickListeners);
        assertEquals("立即签到", button.getText().toString());
        // seed: signed in 1, 2 and 5 days ago
        assertEquals("已累计：2天", text(signIn, R.id.tv_total_date));

        click(signIn, R.id.tv_sign_in);
        shown(signIn, "今天已签到");
        assertFalse(button.hasOnClickListeners());
        assertEquals("已累计：3天", text(signIn, R.id.tv_total_date));
        // Counts today's records instead of checking that one exists, so a second record for today
        // fails the test.
        int signedToday = 0;
        for (JsonElement e : server.list("sign_ins")) {
            signedToday += e.getAsJsonObject().get("date").getAsString().equals(LocalDate.now().toString()) ? 1 : 0;
        }
        assertEquals(1, signedToday);

        // the grid: 7 weekday headers, the previous month's last days up to the weekday of the 1st
        RecyclerView grid = (RecyclerView) signIn.findViewById(R.id.list_view);
        int y = DateUtils.getYear(), m = DateUtils.getMonth();
        // Today's cell index is 7 header cells, plus getWek(y, m, 1) - 1 leading cells, plus the
        // day minus one; for example, with getWek giving 4 and the 10th, 7 + 3 + 9 = 19.
        int today = 7 + DateUtils.getWek(y, m, 1) - 1 + DateUtils.getDay() - 1;
        TextView cell = (TextView) bind(grid, today).findViewById(R.id.tv_num);
        assertEquals(String.valueOf(DateUtils.getDay()), cell.getText().toString());
        assertEquals(R.drawable.shpe_circular_red, shadowOf(cell.getBackground()).getCreatedFromResId());
        // yesterday (in the grid unless the month began on a Sunday today) was signed in too
        TextView yesterday = (TextView) bind(grid, today - 1).findViewById(R.id.tv_num);
        // At index 7 the cell before today is the last weekday header, so there is no day cell to
        // check.
        if (today > 7) {
            assertEquals(R.drawable.shpe_circular_green, shadowOf(yesterday.getBackground()).getCreatedFromResId());
        }
        // the next month's first days follow the last day, from 1
        int last = today - DateUtils.getDay() + DateUtils.getMonthLastDay(y, m);
        for (int i = last + 1; i < grid.getAdapter().getItemCount(); i++) {
            assertEquals(String.valueOf(i - last), text(bind(grid, i), R.id.tv_num));
        }
        assertTrue(grid.getAdapter().getItemCount() % 7 == 0);
    }
}
