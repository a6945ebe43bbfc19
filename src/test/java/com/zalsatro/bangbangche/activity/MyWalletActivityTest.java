/*
 * Tests the wallet. Withdrawal paths are added, listed and deleted, and a withdrawal that uses a
 * voucher lowers the balance and shows in the records. Screens that return a result are built from
 * the intent the caller started, and their result is handed back with receiveResult, since the
 * test drives each activity itself. Amounts that don't parse or that exceed the balance are
 * refused before any confirm dialog or request.
 */
package com.zalsatro.bangbangche.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.dialog.AdBannerDiaLog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyWalletActivityTest extends WalletTestCase {

    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    private static RecyclerView list(android.app.Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.list_view);
        // Waits until both the adapter and the laid-out children count the expected rows, so
        // getChildAt on the returned list reaches a real row.
        waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    private MoneyOutPathActivity openPaths(MyWalletActivity wallet) {
        // tv_ok opens the path list; with voucher use switched on, it first needs a chosen
        // voucher.
        click(wallet, R.id.tv_ok);
        return next(wallet, MoneyOutPathActivity.class);
    }

    @Test
    public void bankAndAlipayPathsAreAddedAndOneDeleted() throws Exception {
        MoneyOutPathActivity paths = openPaths(openWallet());
        // The wallet starts with one saved path, the bank with id 1.
        list(paths, 1);
        click(paths, R.id.tv_title_right);
        // The title-bar button offers the path kinds in a dialog, and the chosen kind starts its
        // own add screen.
        clickText(dialog(), "银行卡");
        Intent request = nextIntent(paths);
        AddMoneyOutPathActivity bank = Robolectric.buildActivity(AddMoneyOutPathActivity.class, request).setup().get();
        type(bank, R.id.et_bank_account, "6222020000000002");
        type(bank, R.id.et_payee, "张三");
        click(bank, R.id.tv_sub);
        // A missing bank name is refused before anything is sent.
        assertEquals("请输入银行名称", ShadowToast.getTextOfLatestToast());
        type(bank, R.id.et_bank_name, "工商银行");
        type(bank, R.id.et_subbranch_name, "北京西单支行");
        click(bank, R.id.tv_sub);
        waitFor(bank::isFinishing);
        // The add screen finishes with result 2001, which the test delivers to the path list so it
        // reloads.
        assertEquals(2001, shadowOf(bank).getResultCode());
        shadowOf(paths).receiveResult(request, 2001, null);
        list(paths, 2);

        click(paths, R.id.tv_title_right);
        clickText(dialog(), "支付宝");
        request = nextIntent(paths);
        AddMoneyOutPathForAliActivity ali = Robolectric.buildActivity(AddMoneyOutPathForAliActivity.class, request).setup().get();
        type(ali, R.id.et_ali_account, "zhangsan@example.com");
        type(ali, R.id.et_ali_name, "张三");
        click(ali, R.id.tv_sub);
        waitFor(ali::isFinishing);
        shadowOf(paths).receiveResult(request, 2001, null);
        RecyclerView rows = list(paths, 3);
        assertNotNull(findText(rows, "工商银行"));
        assertNotNull(findText(rows, "zhangsan@example.com"));
        // The second kind is stored in banks too, with bank_type alipay and its own bank_name,
        // while the bank path keeps its branch name.
        JsonObject alipay = server.find("banks", "bank_account", "zhangsan@example.com");
        assertEquals("alipay", alipay.get("bank_type").getAsString());
        assertEquals("支付宝", alipay.get("bank_name").getAsString());
        assertEquals("北京西单支行", server.find("banks", "bank_account", "6222020000000002").get("subbranch_name").getAsString());

        // Deleting the first row, once confirmed, removes bank 1, the path present from the start.
        clickText(rows.getChildAt(0), "删除");
        clickText(dialog(), "确定");
        rows = list(paths, 2);
        assertNull(server.find("banks", "id", 1));
        assertNull(findText(rows, "招商银行"));
        assertEquals(2, server.list("banks").size());

        // The two remaining paths are deleted one by one, and the list must drop to one row, then
        // none.
        for (int left = 1; left >= 0; left--) {
            clickText(rows.getChildAt(0), "删除");
            clickText(dialog(), "确定");
            rows = list(paths, left);
        }
        // An empty list shows a toast instead of rows.
        assertEquals("暂无提现路径", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWithdrawalWithAVoucherLowersTheBalanceAndIsRecorded() throws Exception {
        MyWalletActivity wallet = openWallet();
        // The wallet starts with a balance of 800.0 and three vouchers.
        assertEquals("800.0", wallet.tvBalance.getText().toString());
        assertEquals("(剩余3张)", wallet.tvVoucherNum.getText().toString());
        click(wallet, R.id.rb_use);
        click(wallet, R.id.tv_ok);
        assertEquals("请选择积分券", ShadowToast.getTextOfLatestToast());

        click(wallet, R.id.tv_choose_voucher);
        Intent request = nextIntent(wallet);
        VoucherListActivity vouchers = Robolectric.buildActivity(VoucherListActivity.class, request).setup().get();
        RecyclerView rows = list(vouchers, 3);
        // Tapping the second voucher leaves the list open. Tapping the first closes it, and its
        // result intent is handed to the wallet under code 1002.
        rows.getChildAt(1).performClick();
        assertFalse(vouchers.isFinishing());
        rows.getChildAt(0).performClick();
        assertTrue(vouchers.isFinishing());
        shadowOf(wallet).receiveResult(request, 1002, shadowOf(vouchers).getResultIntent());
        assertEquals("选择：10积分券", wallet.tvVoucherName.getText().toString());

        MoneyOutPathActivity paths = openPaths(wallet);
        // The single path opens the withdrawal form prefilled with that bank's account.
        list(paths, 1).getChildAt(0).performClick();
        MoneyOutActivity out = next(paths, MoneyOutActivity.class);
        assertEquals("6225880000000001", out.etBankAccount.getText().toString());
        type(out, R.id.et_out_money, "300");
        click(out, R.id.tv_sub);
        clickText(dialog(), "确定");
        waitFor(out::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // 800 minus 300 leaves 500.00. Voucher 1 is marked used, and the new withdrawal, id 2
        // after the one already stored, points at bank 1.
        assertEquals("500.00", server.find("wallets", "user_id", 1).get("score").getAsString());
        assertTrue(server.find("integrals", "id", 1).get("used").getAsBoolean());
        assertEquals(1, server.find("withdrawals", "id", 2).get("bank_id").getAsInt());

        // Resuming the wallet reloads it, now with a balance of 500.0 and two vouchers left.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(wallet);
        waitFor(() -> "500.0".equals(wallet.tvBalance.getText().toString()));
        assertEquals("(剩余2张)", wallet.tvVoucherNum.getText().toString());
        click(wallet, R.id.tv_title_right);
        TransactionActivity records = next(wallet, TransactionActivity.class);
        View root = records.getWindow().getDecorView();
        // The records show both the money and the voucher spent.
        waitFor(() -> findText(root, "-300.00") != null && findText(root, "-10") != null);
        assertNotNull(findText(root, "提现到招商银行 6225880000000001"));
        assertNotNull(findText(root, "提现使用10积分券"));
    }

    @Test
    public void anAmountThatIsNotANumberOrOverTheBalanceIsRefused() throws Exception {
        MoneyOutPathActivity paths = openPaths(openWallet());
        list(paths, 1).getChildAt(0).performClick();
        MoneyOutActivity out = next(paths, MoneyOutActivity.class);
        // A lone dot does not parse as an amount.
        type(out, R.id.et_out_money, ".");
        click(out, R.id.tv_sub);
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        // 800.01 is one cent over the 800 balance, so it is refused too.
        type(out, R.id.et_out_money, "800.01");
        click(out, R.id.tv_sub);
        assertEquals("提现金额不能大于余额", ShadowToast.getTextOfLatestToast());
        // no dialog but the home's advert
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdBannerDiaLog);
        assertFalse(out.isFinishing());
        // Neither refusal changed the balance or added a withdrawal beyond the one already stored.
        assertEquals("800.00", server.find("wallets", "user_id", 1).get("score").getAsString());
        assertEquals(1, server.list("withdrawals").size());
    }
}
