/*
 * Tests the team screens reached through the gesture lock from the user home. A user without a
 * team is sent to apply, a leader pages through a member's orders and removes the member, and an
 * invited user accepts or declines an invitation. openTeam seeds a stored pattern on the server
 * before drawing it, so each test enters the team without setting one. The invitation screen is
 * built straight from an intent carrying id 4. The server's teams, team_members and team_invites
 * lists are read to confirm each outcome.
 */
package com.zalsatro.bangbangche.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyTeamDouActivityTest extends WalletTestCase {

    /** Logs the user in and opens 我的团队 from the home through the gesture lock. */
    private MyTeamDouActivity openTeam(String mobile, int uid) throws Exception {
        login(mobile);
        // The record is added straight to the server's list, so the lock asks for entry. Cells 0,
        // 1, 2 and 5 give the stored digits 1236.
        JsonObject stored = new JsonObject();
        stored.addProperty("user_id", uid);
        stored.addProperty("hand_password", "1236");
        server.list("hand_passwords").add(stored);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_my_team);
        LineLockActivity lock = next(main, LineLockActivity.class);
        draw(lock, 0, 1, 2, 5);
        return next(lock, MyTeamDouActivity.class);
    }

    /**
     * Decor view of the latest dialog, so its buttons can be found by their text.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Text of the standard message view in the latest dialog.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The invitation of leader 赵六 (uid 4), opened by the invited user 周八 as a team_invite notice opens it. */
    private ApplyTeamMsgActivity openInvitation() throws Exception {
        login("13800000006");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyTeamMsgActivity.class).putExtra("id", 4);
        ApplyTeamMsgActivity invitation = Robolectric.buildActivity(ApplyTeamMsgActivity.class, intent).setup().get();
        // The content names the leader's phone and name once the invitation has loaded.
        waitFor(() -> invitation.tvContent.getText().toString().startsWith("电话号码为 13800000004 的用户 赵六 邀请您"));
        return invitation;
    }

    @Test
    public void aUserWithNeitherMembersNorLeaderAppliesAndGetsATeam() throws Exception {
        MyTeamDouActivity team = openTeam("13800000001", 1);
        // With no members and no leader, the team screen starts the apply screen and finishes
        // itself at once.
        ApplyTeamActivity apply = next(team, ApplyTeamActivity.class);
        assertTrue(team.isFinishing());
        click(apply, R.id.tv_apply);
        clickText(dialog(), "确定");
        waitFor(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.find("teams", "leader_id", 1));
    }

    @Test
    public void aLeaderOpensAMembersOrdersPageByPageAndRemovesTheMember() throws Exception {
        // Nine copies of order 2, with ids 3 to 11, give the member more orders than one page
        // shows.
        for (int i = 3; i <= 11; i++) {
            JsonObject order = server.find("team_orders", "id", 2).deepCopy();
            order.addProperty("id", i);
            server.list("team_orders").add(order);
        }
        MyTeamDouActivity team = openTeam("13800000004", 4);
        View root = team.getWindow().getDecorView();
        // On the leader's own team screen, the join entry only explains that joining needs a
        // leader's invitation.
        waitFor(() -> findText(root, "加入团队") != null);
        clickText(root, "加入团队");
        JoinTeamActivity join = next(team, JoinTeamActivity.class);
        assertTrue(join.tvInfo.getText().toString().startsWith("加入团队需要队长的邀请"));

        clickText(root, "下级管理");
        waitFor(() -> findText(root, "孙七") != null);
        ((View) findText(root, "孙七").getParent()).performClick();
        BottomTeamActivity member = next(team, BottomTeamActivity.class);
        View rows = member.listView;
        waitFor(() -> findText(rows, "精品加装 丰田 卡罗拉") != null);
        // The member's summary shows 11, 1 and 50.00, while the first page holds ten of the
        // orders.
        assertEquals("11", member.tvNum1.getText().toString());
        assertEquals("1", member.tvNum2.getText().toString());
        assertEquals("50.00", member.tvNum3.getText().toString());
        assertNotNull(findText(rows, "订单佣金：￥200.00"));
        assertNotNull(findText(rows, "+￥0.00"));
        assertEquals(10, member.list.size());

        String url = HttpUtils.getInstance().Url;
        // HttpUtils' Url is one shared field, so pointing it at an unreachable local port makes
        // the next page load fail with a network toast. It must be restored before the retry, or
        // every later request in the test fails too.
        HttpUtils.getInstance().Url = "http://127.0.0.1:1";
        member.onLoadMore();
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        HttpUtils.getInstance().Url = url;
        member.onLoadMore();
        // The failed load did not use up a page: the retry adds exactly one row, the eleventh.
        waitFor(() -> member.list.size() == 11);
        assertEquals("推荐购车 大众 朗逸", member.list.get(10).getTitle());
        assertEquals("500.00", member.list.get(10).getOrder_score());

        // The title-bar button, once confirmed, removes the member; the screen finishes and member
        // 5 leaves team_members.
        click(member, R.id.tv_title_right);
        clickText(dialog(), "确定");
        waitFor(member::isFinishing);
        assertEquals("已踢出团队", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("team_members", "member_id", 5));
    }

    @Test
    public void anInvitedUserReadsTheNoteFirstThenAgreesAndJoins() throws Exception {
        ApplyTeamMsgActivity invitation = openInvitation();
        // Joining before reading the team note is refused, and the note dialog's acknowledge
        // button lifts that block.
        click(invitation, R.id.tv_join);
        assertEquals("请先阅读并知晓团队详细说明", ShadowToast.getTextOfLatestToast());
        click(invitation, R.id.tv_team_info);
        clickText(dialog(), "已知晓");
        click(invitation, R.id.tv_join);
        clickText(dialog(), "确定");
        // Acceptance is shown as a dialog message rather than a toast, so the test waits on that
        // message.
        waitFor(() -> dialogMessage().startsWith("恭喜您成功加入到 队长姓名 赵六（电话 13800000004 ）的团队"));
        // The invitation is marked agree, and member 6 now belongs to leader 4.
        assertEquals("agree", server.find("team_invites", "member_id", 6).get("status").getAsString());
        assertEquals(4, server.find("team_members", "member_id", 6).get("leader_id").getAsInt());
        clickText(dialog(), "关闭");
        assertTrue(invitation.isFinishing());

        // The new member's own team screen then shows the leader's name and phone.
        View root = openTeam("13800000006", 6).getWindow().getDecorView();
        waitFor(() -> findText(root, "赵六") != null);
        assertNotNull(findText(root, "13800000004"));
    }

    @Test
    public void decliningIsSentAsDisagreeAndDoesNotSayJoined() throws Exception {
        ApplyTeamMsgActivity invitation = openInvitation();
        click(invitation, R.id.tv_no_join);
        // The confirm dialog is kept so the test can later check that no other dialog, such as a
        // joined message, followed it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickText(dialog(), "确定");
        waitFor(invitation::isFinishing);
        assertEquals("已拒绝加入", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm == ShadowDialog.getLatestDialog());
        // Declining marks the invitation disagree and adds no membership.
        assertEquals("disagree", server.find("team_invites", "member_id", 6).get("status").getAsString());
        assertNull(server.find("team_members", "member_id", 6));
    }
}
