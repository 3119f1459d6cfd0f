// Stand-in for the app's server (which can't be had): a plain HTTP server (the JDK's) that answers the
// app's signed protobuf POSTs and its JSON posts from what it receives and what it stored before.
// The paths are hidden strings, so it tells the calls apart by the message type the request layer names
// in the content type. Users, coins and withdrawals live in memory; config, ad strategy, payment policy,
// rewards and eCPM levels come from its settings file (stubs/server/server.properties).
// Start: java -cp <app classes and jars> server.AppServer [port] [settings file]
package server;

import androidx.core.app.proto.AccountDel;
import androidx.core.app.proto.AdSetting;
import androidx.core.app.proto.Common;
import androidx.core.app.proto.El;
import androidx.core.app.proto.FirstTask;
import androidx.core.app.proto.GetAppCfg;
import androidx.core.app.proto.GetMarketingRisk;
import androidx.core.app.proto.GetPaymentPolicy;
import androidx.core.app.proto.GetUinfo;
import androidx.core.app.proto.Load;
import androidx.core.app.proto.PrePay;
import androidx.core.app.proto.PrePayAll;
import androidx.core.app.proto.Response;
import androidx.core.app.proto.RewardAmount;
import androidx.core.app.proto.UserLogin;
import androidx.core.app.proto.WithdrawalRecordOuterClass;
import androidx.core.app.proto.WithdrawalRecordOuterClass.WithdrawalRecord;
import com.google.protobuf.Any;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {
    public static final int OK = 200;
    public static final int NOT_LOGGED_IN = 401;
    public static final int UNKNOWN_CALL = 404;
    public static final int OUTSIDE_POLICY = 600001;
    public static final int NOT_ENOUGH_COINS = 600002;

    static class User {
        GetUinfo.GetUserInfoResp.Builder info;
        long cash;
        int rewards;
        final List<WithdrawalRecord> withdrawals = new ArrayList<>();
    }

    private final HttpServer http;
    private final Properties settings = new Properties();
    private final Map<String, User> byOpenid = new HashMap<>();
    private final Map<String, String> openidByDevice = new HashMap<>();
    /** Every protobuf call received: its message type and body, in order. */
    public final List<Map.Entry<String, byte[]>> received = java.util.Collections.synchronizedList(new ArrayList<>());

    public AppServer(int port, Path settingsFile) throws IOException {
        try (InputStream in = Files.newInputStream(settingsFile)) {
            settings.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
    }

    public AppServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base address the app's setting `server.url` takes to reach this server. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/server/server.properties");
        System.out.println("app server at " + new AppServer(port, file).start().url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher m = Pattern.compile("messageType=\"?([\\w.]+)").matcher(type);
        byte[] answer;
        if (m.find()) {
            Response.CommonResponse resp;
            String messageType = m.group(1).substring(m.group(1).lastIndexOf('.') + 1);
            received.add(Map.entry(messageType, body));
            synchronized (this) {
                resp = answer(messageType, body);
            }
            answer = resp.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        } else {
            // JSON posts: their paths and keys are hidden strings, so every one gets the same place data
            answer = ("{\"code\":200,\"msg\":\"\",\"data\":" + settings.getProperty("place", "{}") + "}")
                .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Response.CommonResponse answer(String type, byte[] body) throws IOException {
        switch (type) {
            case "LoadReq": {
                Load.LoadReq req = Load.LoadReq.parseFrom(body);
                return ok(Load.LoadResp.newBuilder().setLogined(user(req.getCommon(), "") != null ? 1 : 0).build());
            }
            case "UserLoginReq": {
                UserLogin.UserLoginReq req = UserLogin.UserLoginReq.parseFrom(body);
                User user = user(req.getCommon(), "");
                if (user == null) {
                    user = new User();
                    String openid = UUID.nameUUIDFromBytes((req.getPlatform() + ":" + req.getCode()).getBytes(StandardCharsets.UTF_8)).toString();
                    user.info = GetUinfo.GetUserInfoResp.newBuilder().setOpenid(openid)
                        .setNickname(settings.getProperty("nickname", "") + (byOpenid.size() + 1))
                        .setAvatar(settings.getProperty("avatar", ""));
                    byOpenid.put(openid, user);
                    openidByDevice.put(device(req.getCommon()), openid);
                }
                return ok(user.info.build());
            }
            case "GetUserInfoReq": {
                GetUinfo.GetUserInfoReq req = GetUinfo.GetUserInfoReq.parseFrom(body);
                User user = user(req.getCommon(), req.getOpenid());
                return user == null ? fail(NOT_LOGGED_IN) : ok(user.info.build());
            }
            case "GetMarketingReq": {
                GetMarketingRisk.GetMarketingReq req = GetMarketingRisk.GetMarketingReq.parseFrom(body);
                return user(req.getCommon(), req.getOpenid()) == null ? fail(NOT_LOGGED_IN) : ok(GetMarketingRisk.GetMarketingResp.getDefaultInstance());
            }
            case "GetEcpmLevelReq": {
                El.GetEcpmLevelReq req = El.GetEcpmLevelReq.parseFrom(body);
                int level = 1;
                for (String bound : settings.getProperty("ecpm.levels", "").split(",")) {
                    if (!bound.isBlank() && req.getPr() / 10000 >= Integer.parseInt(bound.trim())) level++;
                }
                return ok(El.GetEcpmLevelResp.newBuilder().setLevel(level).build());
            }
            case "TaskReportRequest": {
                RewardAmount.TaskReportRequest req = RewardAmount.TaskReportRequest.parseFrom(body);
                User user = user(req.getCommon(), req.getOpenId());
                if (user == null) return fail(NOT_LOGGED_IN);
                long coins = Long.parseLong(settings.getProperty("reward.coins", "0"));
                user.info.setTaskGold(user.info.getTaskGold() + coins);
                user.rewards++;
                return ok(RewardAmount.RewardAmountResponse.newBuilder()
                    .addRd(RewardAmount.RewardDetail.newBuilder().setAmount(coins)).build());
            }
            case "GetFirstTaskStatusReq": {
                FirstTask.GetFirstTaskStatusReq req = FirstTask.GetFirstTaskStatusReq.parseFrom(body);
                User user = user(req.getCommon(), "");
                return ok(FirstTask.GetFirstTaskStatusResp.newBuilder().setStatus(user != null && user.rewards > 0 ? 1 : 0).build());
            }
            case "TaskReportDotRequest":
            case "TaskReportPreRequest":
                return ok(null);
            case "GetAlnoLixRequest":
                return ok(AdSetting.GetAlnoLixResponse.newBuilder().setStrategy(settings.getProperty("ad.strategy", "")).build());
            case "GetAppCfgRequest":
                return ok(GetAppCfg.GetAppCfgResponse.newBuilder().setContent(settings.getProperty("app.config", "")).build());
            case "GetPaymentPolicyReq":
                return ok(GetPaymentPolicy.GetPaymentPolicyResp.newBuilder().setContent(settings.getProperty("policy.content", "")).build());
            case "WalletPermissionCheckerReq": {
                permission.WalletPermissionChecker.WalletPermissionCheckerReq req = permission.WalletPermissionChecker.WalletPermissionCheckerReq.parseFrom(body);
                return user(req.getCommon(), "") == null ? fail(NOT_LOGGED_IN) : ok(null);
            }
            case "PrePayReq": {
                PrePay.PrePayReq req = PrePay.PrePayReq.parseFrom(body);
                User user = user(req.getCommon(), req.getOpenid());
                if (user == null) return fail(NOT_LOGGED_IN);
                boolean offered = Arrays.stream(settings.getProperty("policy.amounts", "").split(","))
                    .anyMatch(a -> !a.isBlank() && Long.parseLong(a.trim()) == req.getAmount());
                return offered ? withdraw(user, req.getAmount()) : fail(OUTSIDE_POLICY);
            }
            case "PrePayAllReq": {
                PrePayAll.PrePayAllReq req = PrePayAll.PrePayAllReq.parseFrom(body);
                User user = user(req.getCommon(), req.getOpenid());
                if (user == null) return fail(NOT_LOGGED_IN);
                long min = Long.parseLong(settings.getProperty("policy.min.all", "0"));
                return req.getAmount() > 0 && req.getAmount() >= min ? withdraw(user, req.getAmount()) : fail(OUTSIDE_POLICY);
            }
            case "WithdrawalRecordReq": {
                WithdrawalRecordOuterClass.WithdrawalRecordReq req = WithdrawalRecordOuterClass.WithdrawalRecordReq.parseFrom(body);
                User user = user(req.getCommon(), req.getOpenid());
                if (user == null) return fail(NOT_LOGGED_IN);
                int size = req.getPageSize() > 0 ? req.getPageSize() : user.withdrawals.size();
                int from = Math.min(Math.max(req.getPageNum() - 1, 0) * size, user.withdrawals.size());
                return ok(WithdrawalRecordOuterClass.WithdrawalRecordResp.newBuilder()
                    .addAllList(user.withdrawals.subList(from, Math.min(from + size, user.withdrawals.size()))).build());
            }
            case "AccountDelReq": {
                AccountDel.AccountDelReq req = AccountDel.AccountDelReq.parseFrom(body);
                User user = user(req.getCommon(), req.getOpenid());
                if (user == null) return fail(NOT_LOGGED_IN);
                byOpenid.remove(user.info.getOpenid());
                openidByDevice.values().remove(user.info.getOpenid());
                return ok(AccountDel.AccountDelResp.getDefaultInstance());
            }
            default:
                return fail(UNKNOWN_CALL);
        }
    }

    // Moves coins (policy.coins.per.amount for each unit of the amount) to withdrawn cash and records it.
    private Response.CommonResponse withdraw(User user, long amount) {
        long coins = amount * Long.parseLong(settings.getProperty("policy.coins.per.amount", "1"));
        if (coins > user.info.getTaskGold()) return fail(NOT_ENOUGH_COINS);
        user.info.setTaskGold(user.info.getTaskGold() - coins);
        user.cash += amount;
        user.withdrawals.add(0, WithdrawalRecord.newBuilder().setAmount(amount)
            .setTime(System.currentTimeMillis() / 1000).setStatus(0).build());
        return ok(null);
    }

    // The user named by openid, else the one logged in on the request's device.
    private User user(Common.CommonParams common, String openid) {
        if (!openid.isEmpty()) return byOpenid.get(openid);
        String known = openidByDevice.get(device(common));
        return known == null ? null : byOpenid.get(known);
    }

    private static String device(Common.CommonParams common) {
        return common.getHid() + "/" + common.getAnid() + "/" + common.getLdid() + "/" + common.getOaid();
    }

    private static Response.CommonResponse ok(Message data) {
        Response.CommonResponse.Builder resp = Response.CommonResponse.newBuilder().setCode(OK);
        if (data != null) resp.setData(Any.pack(data));
        return resp.build();
    }

    private static Response.CommonResponse fail(int code) {
        return Response.CommonResponse.newBuilder().setCode(code).setMsg("error " + code).build();
    }
}
