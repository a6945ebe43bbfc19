/*
 * Part of the server's stand-in (see StubServer): the app user's gesture pattern and wallet:
 * balance, points vouchers, payout paths (bank cards and Alipay), withdrawals and the records.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class WalletApi {

    static void register(StubServer server) {
        server.on("user/has_hand_password", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("result", handPassword(server, r.user()) != null);
            return StubServer.ok(data);
        });
        server.on("user/set_hand_password", r -> {
            int userId = r.user().get("id").getAsInt();
            String pattern = r.require("hand_password", "请设置手势密码");
            if (!pattern.matches("[1-9]{4,9}")) {
                throw new StubServer.ApiError(400, "手势密码格式错误");
            }
            JsonObject stored = server.find("hand_passwords", "user_id", userId);
            if (stored == null) {
                stored = new JsonObject();
                stored.addProperty("user_id", userId);
                server.list("hand_passwords").add(stored);
            }
            stored.addProperty("hand_password", pattern);
            return StubServer.ok(new JsonObject(), "设置成功");
        });
        server.on("user/check_hand_password", r -> {
            String pattern = handPassword(server, r.user());
            if (pattern == null) {
                throw new StubServer.ApiError(400, "请先设置手势密码");
            }
            if (!pattern.equals(r.param("hand_password"))) {
                throw new StubServer.ApiError(400, "手势密码错误");
            }
            return StubServer.ok(new JsonObject(), "验证成功");
        });
        server.on("wallet/balance", r -> {
            int userId = r.user().get("id").getAsInt();
            JsonArray integrals = new JsonArray();
            for (JsonObject voucher : mine(server, "integrals", userId)) {
                if (!voucher.get("used").getAsBoolean()) {
                    JsonObject item = voucher.deepCopy();
                    item.remove("user_id");
                    item.remove("used");
                    integrals.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("score", balance(server, userId).toPlainString());
            data.add("integrals", integrals);
            return StubServer.ok(data);
        });
        server.on("wallet/bank_list", r -> {
            JsonArray paths = new JsonArray();
            for (JsonObject bank : mine(server, "banks", r.user().get("id").getAsInt())) {
                JsonObject path = bank.deepCopy();
                path.add("bank_id", path.remove("id"));
                path.remove("user_id");
                paths.add(path);
            }
            // No paths left is answered with no data, as the app's "暂无提现路径" branch reads it.
            return StubServer.ok(paths.size() > 0 ? paths : JsonNull.INSTANCE);
        });
        server.on("wallet/save_bank", r -> {
            JsonObject bank = new JsonObject();
            bank.addProperty("user_id", r.user().get("id").getAsInt());
            bank.addProperty("bank_type", r.param("bank_type").equals("alipay") ? "alipay" : "bank");
            bank.addProperty("bank_name", r.require("bank_name", "请输入银行名称"));
            bank.addProperty("bank_account", r.require("bank_account", "请输入收款账号"));
            bank.addProperty("payee", r.require("payee", "请输入收款人姓名"));
            bank.addProperty("subbranch_name", r.param("subbranch_name"));
            server.insert("banks", bank);
            return StubServer.ok(new JsonObject(), "保存成功");
        });
        server.on("wallet/delete_bank", r -> {
            server.list("banks").remove(bank(server, r));
            return StubServer.ok(new JsonObject(), "删除成功");
        });
        server.on("wallet/withdraw", r -> {
            int userId = r.user().get("id").getAsInt();
            JsonObject bank = bank(server, r);
            BigDecimal money;
            try {
                money = new BigDecimal(r.param("money").trim());
            } catch (NumberFormatException e) {
                throw new StubServer.ApiError(400, "请输入提现金额");
            }
            BigDecimal balance = balance(server, userId);
            if (money.signum() <= 0 || money.compareTo(balance) > 0) {
                throw new StubServer.ApiError(400, "提现金额不能大于余额");
            }
            JsonObject voucher = null;
            if (r.params.containsKey("integral_id")) {
                voucher = server.find("integrals", "id", r.intParam("integral_id"));
                if (voucher == null || voucher.get("user_id").getAsInt() != userId
                        || voucher.get("used").getAsBoolean() || !voucher.get("can_use").getAsBoolean()) {
                    throw new StubServer.ApiError(400, "积分券不可用");
                }
                voucher.addProperty("used", true);
                record(server, "integral_records", userId, "提现使用" + voucher.get("title").getAsString(),
                        "-" + voucher.get("integral").getAsInt());
            }
            server.find("wallets", "user_id", userId).addProperty("score", balance.subtract(money).setScale(2).toPlainString());
            JsonObject withdrawal = record(server, "withdrawals", userId,
                    "提现到" + bank.get("bank_name").getAsString() + " " + bank.get("bank_account").getAsString(),
                    "-" + money.setScale(2).toPlainString());
            withdrawal.addProperty("bank_id", bank.get("id").getAsInt());
            withdrawal.addProperty("integral_id", voucher == null ? 0 : voucher.get("id").getAsInt());
            return StubServer.ok(new JsonObject(), "提现申请已提交");
        });
        server.on("wallet/withdraw_list", r -> records(server, "withdrawals", r.user().get("id").getAsInt()));
        server.on("wallet/integral_list", r -> records(server, "integral_records", r.user().get("id").getAsInt()));
    }

    private static String handPassword(StubServer server, JsonObject user) {
        JsonObject stored = server.find("hand_passwords", "user_id", user.get("id").getAsInt());
        return stored == null ? null : stored.get("hand_password").getAsString();
    }

    private static BigDecimal balance(StubServer server, int userId) {
        JsonObject wallet = server.find("wallets", "user_id", userId);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("user_id", userId);
            wallet.addProperty("score", "0.00");
            server.list("wallets").add(wallet);
        }
        return new BigDecimal(wallet.get("score").getAsString()).setScale(2);
    }

    /** The payout path named by bank_id, when it is the user's. */
    private static JsonObject bank(StubServer server, StubServer.Request r) throws StubServer.ApiError {
        JsonObject bank = server.find("banks", "id", r.intParam("bank_id"));
        if (bank == null || bank.get("user_id").getAsInt() != r.user().get("id").getAsInt()) {
            throw new StubServer.ApiError(400, "提现路径不存在");
        }
        return bank;
    }

    private static List<JsonObject> mine(StubServer server, String name, int userId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : server.list(name)) {
            if (item.getAsJsonObject().get("user_id").getAsInt() == userId) {
                items.add(item.getAsJsonObject());
            }
        }
        return items;
    }

    private static JsonObject record(StubServer server, String name, int userId, String title, String amount) {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", userId);
        record.addProperty("title", title);
        record.addProperty("amount", amount);
        record.addProperty("add_time", StubServer.now());
        return server.insert(name, record);
    }

    /** The user's records, newest first. */
    private static JsonObject records(StubServer server, String name, int userId) {
        JsonArray out = new JsonArray();
        List<JsonObject> items = mine(server, name, userId);
        for (int i = items.size() - 1; i >= 0; i--) {
            out.add(items.get(i));
        }
        return StubServer.ok(out);
    }
}
