package com.zenrivo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenrivo.stubserver.State.Chapter;
import com.zenrivo.stubserver.State.Comment;
import com.zenrivo.stubserver.State.Novel;
import com.zenrivo.stubserver.State.Order;
import com.zenrivo.stubserver.State.Reply;
import com.zenrivo.stubserver.State.User;
import com.zenrivo.stubserver.State.Voucher;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the backend stand-in (test sources): the JSON endpoints, routed by path (lower case, without
 * leading or doubled slashes), each answer computed from the request and the {@link State}. Requests
 * carry {"reqId", "param"}; the returned object becomes the envelope's data (null = success without
 * data); an {@link ApiError} becomes the envelope's code and msg. Times go out in seconds, as the app's
 * screens read them.
 */
final class Api {
    static final int UNAUTHORIZED = 401;
    static final int NOVEL_NOT_EXIST = 4;       // ResultEnum.NovelNotExist
    static final int NOVEL_NOT_SHELF = 6;       // ResultEnum.NovelNotShelf (a book taken off the shelf)
    static final int USER_LOCKED = 106;         // LoginViewModel: the account is locked
    static final int ALREADY_DONE = 107;        // already checked in today / reward already taken
    static final int PHONE_FORMAT = 118;        // UserRepo: phone number format is invalid
    static final int CODE_TOO_FREQUENT = 119;   // UserRepo: code requested too often
    static final int CODE_LIMIT_TODAY = 120;    // UserRepo: daily code limit reached
    static final int CODE_MISMATCH = 122;       // UserRepo: verification code does not match
    static final int PHONE_TAKEN = 123;         // UserRepo: phone number is bound to another account
    static final int PHONE_ALREADY_BOUND = 124; // UserRepo: this account already has a phone number
    static final int NOT_ENOUGH = 125;          // not enough coins, vouchers or stars
    static final int PAYMENT_NOT_VERIFIED = 126;
    static final int PARAM = 998;               // ResultEnum.paramValidationError

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class NotFound extends RuntimeException {
    }

    /** One request: its path, headers, body and, once the user is known, the user. */
    static final class Call {
        String path, token, socialType, deviceInfo, issuedToken;
        JsonElement param;
        Map<String, byte[]> parts;
        Map<String, String> form;
    }

    private interface Handler {
        Object handle(Call c);
    }

    private final State s;
    private final Supplier<String> address;
    private final Map<String, Handler> routes = new HashMap<>();

    Api(State state, Supplier<String> address) {
        this.s = state;
        this.address = address;
        accountEndpoints();
        shelfEndpoints();
        novelEndpoints();
        storeEndpoints();
        moneyEndpoints();
        commentEndpoints();
        taskEndpoints();
        appEndpoints();
        voteEndpoints();
        authorRegisterEndpoints();
        starEndpoints();
        writerEndpoints();
        writerStudioEndpoints();
        authorStudioAccountEndpoints();
    }

    // ---------------------------------------------------------------- votes

    private void voteEndpoints() {
        on("novel/getVoteConfig", c -> {
            List<Object> out = new ArrayList<>();
            for (int amount : jsonInts(s.seed, "voteAmounts")) out.add(map("amount", amount));
            return out;
        });
    }

    // ---------------------------------------------------------------- becoming a writer

    private void authorRegisterEndpoints() {
        on("author/novel/getNovelTypeList", c -> {
            List<Object> out = new ArrayList<>();
            for (State.Category cat : s.categories.values()) out.add(map("id", cat.id, "name", cat.name));
            return out;
        });
        // The user becomes a writer under the pen name, with the story as the first work in the studio (in the store once signed: see shelve).
        on("author/personal/beAuthor", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            if (s.authors.containsKey(u.id)) throw new ApiError(ALREADY_DONE, "already a writer");
            String penName = str(p, "penName");
            if (penName == null || penName.trim().isEmpty()) throw new ApiError(PARAM, "pen name is empty");
            State.Author a = new State.Author();
            a.id = u.id;
            a.name = penName.trim();
            a.brief = "";
            a.phone = str(p, "phone");
            s.authors.put(a.id, a);
            State.Work w = new State.Work();
            w.id = s.ids.incrementAndGet();
            w.userId = u.id;
            Long typeId = lng(p, "typeId");
            w.typeId = typeId != null && s.categories.containsKey(typeId) ? typeId : s.categories.keySet().iterator().next();
            w.name = str(p, "name");
            w.brief = str(p, "brief");
            w.coverUrl = str(p, "coverUrl");
            w.createdAt = w.updatedAt = System.currentTimeMillis();
            s.works.put(w.id, w);
            return w.id;
        });
    }

    // ---------------------------------------------------------------- the writer studio's configuration and pictures

    private void writerStudioEndpoints() {
        // The studio's limits are the ones the writer endpoints apply; the competitions come from the seed.
        on("author/config/getConfiguration", c -> {
            JsonObject studio = s.seed.getAsJsonObject("writerStudio");
            List<Object> competitions = new ArrayList<>();
            for (JsonElement e : studio.getAsJsonArray("competitions")) {
                JsonObject comp = e.getAsJsonObject();
                competitions.add(map("title", comp.get("title").getAsString(), "description", comp.get("description").getAsString()));
            }
            return map("minWordCount", SIGN_WORDS, "maxWordCount", studio.get("maxWordCount").getAsLong(),
                    "signAuditingDescription", "A work can apply for signing at " + SIGN_WORDS + " published words.",
                    "signWordCountLimit", SIGN_WORDS,
                    "ntwCompetitionVo", map("competitionVos", competitions, "authorCompetition", studio.get("authorCompetition").getAsString(),
                            "authorCompetitionQualification", studio.get("authorCompetitionQualification").getAsString()));
        });
        // Each uploaded picture is kept and served back under its own address.
        on("author/upload/multiPictures", c -> {
            User u = user(c);
            Map<String, byte[]> parts = c.parts != null ? c.parts : new HashMap<>();
            byte[] picture = parts.get("pictures");
            if (picture == null || picture.length == 0) throw new ApiError(PARAM, "no picture");
            String type = text(parts.get("type"));
            String key = (type != null ? type.trim() : "0") + "-" + u.id + "-" + s.ids.incrementAndGet();
            s.pictures.put(key, picture);
            List<Object> out = new ArrayList<>();
            out.add(map("picUrl", address.get() + "/img/upload/" + key, "ossKey", key));
            return out;
        });
    }

    // ---------------------------------------------------------------- the writer studio: the works' info, income, entries and applications; the writer's identity and notices

    private void authorStudioAccountEndpoints() {
        on("author/novel/modifyMyNovel", c -> {
            JsonObject p = obj(c.param);
            State.Work w = work(user(c), lng(p, "id"));
            if (p.has("brief")) w.brief = str(p, "brief");
            if (str(p, "coverUrl") != null) w.coverUrl = str(p, "coverUrl");
            if (lng(p, "completedStatus") != null) w.completedStatus = lng(p, "completedStatus").intValue();
            w.updatedAt = System.currentTimeMillis();
            shelve(w);
            return null;
        });
        on("author/novel/joinNtwCompetition", c -> {
            JsonObject p = obj(c.param);
            State.Work w = work(user(c), lng(p, "novelId"));
            if (w.competitionType != null) throw new ApiError(REPEAT_REQUEST, "can not repeat request");
            w.competitionType = need(lng(p, "type")).intValue();
            return null;
        });
        // Payment is applied for on the terms isSatisfyApplyCharge states; the application waits for review.
        on("author/novel/applyCharge", c -> {
            JsonObject p = obj(c.param);
            State.Work w = work(user(c), lng(p, "articleId"));
            if (w.chargeStatus != 0) throw new ApiError(REPEAT_REQUEST, "can not repeat request");
            if (w.signApplyStatus != 2) throw new ApiError(NOVEL_NOT_SIGNED, "This novel is not signed");
            if (publishedWords(w) < CHARGE_WORDS) throw new ApiError(WORD_COUNT_NOT_ENOUGH, "Novel word count not enough");
            w.chargeApplication = p;
            w.chargeStatus = 1;
            return null;
        });
        // A work earns what readers give its book in the store (the same id, see shelve), by day; its chapters are free, so nothing is sold; none yet is an empty list.
        on("author/income/getIncomeRecordListByNovelId", c -> {
            State.Work w = work(user(c), lng(obj(c.param).get("data")));
            Map<LocalDate, Long> byDay = new java.util.TreeMap<>(Comparator.reverseOrder());
            for (State.Gift g : s.gifts) {
                if (g.novelId == w.id) byDay.merge(java.time.Instant.ofEpochMilli(g.createdAt).atZone(java.time.ZoneOffset.UTC).toLocalDate(), (long) g.money, Long::sum);
            }
            List<Object> out = new ArrayList<>();
            byDay.forEach((day, money) -> out.add(map("date", day.toString(), "novelName", w.name, "amount", money, "rewardAmount", money,
                    "saleAmount", 0L, "fullWorkAmount", 0L)));
            return map("list", page(out, c.param), "total", out.size());
        });
        on("author/personal/getPersonalData", c -> {
            User u = user(c);
            State.Author a = s.authors.get(u.id);
            return map("id", u.id, "authorId", a == null ? null : a.id, "name", u.name, "penName", a == null ? null : a.name,
                    "portraitUrl", avatarUrl(u.id), "authenticationStatus", a == null ? 0 : a.authenticationStatus,
                    "creationStatus", s.works.values().stream().anyMatch(w -> w.userId == u.id) ? 1 : 0,
                    "phone", a != null && a.phone != null ? a.phone : u.phone, "hasBeanAuthor", a != null);
        });
        on("author/authentication/getAuthenticationInfo", c -> {
            State.Author a = writer(user(c));
            JsonObject out = a.authentication == null ? new JsonObject() : a.authentication.deepCopy();
            out.remove("verificationCode");
            out.addProperty("userId", a.id);
            out.addProperty("status", a.authenticationStatus);
            return out;
        });
        // The form is kept as sent and waits for review (status 2, as AuthorInfoVo counts it).
        on("author/authentication/submit", c -> {
            State.Author a = writer(user(c));
            if (a.authenticationStatus != 0) throw new ApiError(REPEAT_REQUEST, "can not repeat request");
            JsonObject p = obj(c.param);
            need(str(p, "name"));
            need(str(p, "cardNo"));
            a.authentication = p;
            a.authenticationStatus = 2;
            return null;
        });
        // The bulletins are the platform's announcements to writers: the writing competitions it runs.
        on("author/bulletin/list", c -> {
            user(c);
            List<Object> out = new ArrayList<>();
            long id = 0;
            for (JsonElement e : s.seed.getAsJsonObject("writerStudio").getAsJsonArray("competitions")) {
                JsonObject comp = e.getAsJsonObject();
                out.add(map("id", ++id, "title", comp.get("title").getAsString(), "content", comp.get("description").getAsString(), "status", 1));
            }
            return map("list", page(out, c.param), "total", out.size());
        });
        on("author/notification/list", c -> {
            State.Author a = s.authors.get(user(c).id);
            List<Map<String, Object>> all = a == null ? new ArrayList<>() : newestFirst(a.notifications);
            return map("list", page(all, c.param), "total", all.size());
        });
        on("author/notification/clear", c -> {
            State.Author a = s.authors.get(user(c).id);
            if (a != null) a.notifications.clear();
            return null;
        });
    }

    /** The user's writer record (made by beAuthor). */
    private State.Author writer(User u) {
        State.Author a = s.authors.get(u.id);
        if (a == null) throw new ApiError(AUTHOR_NOT_MATCH, "not a writer");
        return a;
    }

    private void notifyWriter(long userId, String content) {
        State.Author a = s.authors.get(userId);
        if (a != null) a.notifications.add(map("id", s.ids.incrementAndGet(), "level", 0, "content", content, "status", 1,
                "createdAt", System.currentTimeMillis() / 1000));
    }

    static String normalize(String rawPath) {
        String p = rawPath == null ? "" : rawPath.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase(Locale.ROOT);
    }

    Object handle(Call c) {
        Handler h = routes.get(c.path);
        if (h == null) throw new NotFound();
        return h.handle(c);
    }

    private void on(String path, Handler h) {
        routes.put(normalize(path), h);
    }

    // ---------------------------------------------------------------- accounts and the user

    private void accountEndpoints() {
        on("appUser/visitorLogin", c -> {
            String device = deviceKey(c.deviceInfo);
            Long id = s.accounts.get("device:" + device);
            User u = id != null ? s.users.get(id) : null;
            if (u == null) {
                u = s.newUser(null, true);
                s.accounts.put("device:" + device, u.id);
            }
            c.issuedToken = s.issueToken(u);
            return null;
        });
        on("appUser/login", c -> {
            JsonObject p = obj(c.param);
            String account;
            if ("facebook".equalsIgnoreCase(c.socialType)) {
                account = "facebook:" + need(str(p, "userId"));
                need(str(p, "accessToken"));
            } else if ("google".equalsIgnoreCase(c.socialType)) {
                account = "google:" + need(str(p, "token"));
            } else {
                throw new ApiError(PARAM, "unknown sign-in type");
            }
            if (jsonList(s.seed, "lockedAccounts").contains(account)) throw new ApiError(USER_LOCKED, "this account is locked");
            Long id = s.accounts.get(account);
            Map<String, Object> result = map("send_diamond", "0", "send_voucher", "0", "toastMessage", null, "toastLength", null);
            User u;
            if (id != null) {
                u = s.users.get(id);
                result.put("toastMessage", "Welcome back, " + u.name);
            } else {
                User current = s.userOfToken(c.token);
                // A guest signing in for the first time keeps what it has: the guest becomes the account.
                u = current != null && current.visitor ? current : s.newUser(null, false);
                if (u.visitor) {
                    long guest = u.id;
                    s.accounts.entrySet().removeIf(e -> e.getKey().startsWith("device:") && e.getValue() == guest);
                }
                u.visitor = false;
                s.accounts.put(account, u.id);
                JsonObject gift = s.seed.getAsJsonObject("registerGift");
                int coin = gift.get("coin").getAsInt();
                int kupon = gift.get("kupon").getAsInt();
                u.coin += coin;
                income(u, "Registration gift", coin);
                addVoucher(u, kupon, gift.get("kuponDays").getAsInt(), "Registration gift");
                result.put("send_diamond", String.valueOf(coin));
                result.put("send_voucher", String.valueOf(kupon));
                result.put("toastMessage", "Welcome! " + coin + " coins and " + kupon + " vouchers were added");
                result.put("toastLength", "long");
            }
            c.issuedToken = s.issueToken(u);
            return result;
        });
        on("appUser/logout", c -> {
            user(c);
            s.tokens.remove(c.token);
            return null;
        });
        // A visitor has no user info: success without data (the app keeps it a guest until a sign-in).
        on("user/getUserInfo", c -> {
            User u = user(c);
            return u.visitor ? null : userInfo(u);
        });
        on("user/bindFcmToken", c -> {
            user(c).fcmToken = need(str(c.param));
            return null;
        });
        on("dialog/updateUserActiveChannel", c -> {
            user(c).activeChannel = str(c.param);
            return null;
        });
        on("user/requestVerificationCode", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            // An unbind's code (type 2) is asked for without a number: it goes to the account's own.
            String phone = phone(str(p, "phone") == null && Long.valueOf(2).equals(lng(p, "type")) ? u.phone : str(p, "phone"));
            Long owner = phoneOwner(phone);
            if (owner != null && owner != u.id) throw new ApiError(PHONE_TAKEN, "phone number is bound to another account");
            long now = System.currentTimeMillis();
            u.codeRequests.removeIf(t -> t < now - State.DAY);
            if (!u.codeRequests.isEmpty() && u.codeRequests.get(u.codeRequests.size() - 1) > now - 60_000)
                throw new ApiError(CODE_TOO_FREQUENT, "verification code requested too often");
            if (u.codeRequests.size() >= 5) throw new ApiError(CODE_LIMIT_TODAY, "verification code limit reached today");
            u.codeRequests.add(now);
            // Four digits: the app's code screens have four boxes and submit at the fourth digit.
            s.smsOutbox.put(phone, String.format("%04d", (int) (Math.random() * 10_000)));
            return null;
        });
        on("user/bindPhone", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            String phone = phone(str(p, "phone"));
            if (u.phone != null) throw new ApiError(PHONE_ALREADY_BOUND, "this account already has a phone number");
            Long owner = phoneOwner(phone);
            if (owner != null && owner != u.id) throw new ApiError(PHONE_TAKEN, "phone number is bound to another account");
            String code = str(p, "verificationCode");
            if (code == null || !code.equals(s.smsOutbox.get(phone))) throw new ApiError(CODE_MISMATCH, "verification code does not match");
            s.smsOutbox.remove(phone);
            u.phone = phone;
            return null;
        });
        on("user/bindPhoneWithoutCode", c -> {
            User u = user(c);
            String phone = phone(str(c.param));
            Long owner = phoneOwner(phone);
            if (owner != null && owner != u.id) throw new ApiError(PHONE_TAKEN, "phone number is bound to another account");
            u.phone = phone;
            return null;
        });
        on("user/unbindPhone", c -> {
            User u = user(c);
            String code = str(c.param);
            if (u.phone == null) throw new ApiError(PARAM, "no phone number is bound");
            if (code == null || !code.equals(s.smsOutbox.get(u.phone))) throw new ApiError(CODE_MISMATCH, "verification code does not match");
            s.smsOutbox.remove(u.phone);
            u.phone = null;
            return null;
        });
        on("user/modifyUserInfo", c -> {
            User u = user(c);
            Map<String, byte[]> parts = c.parts != null ? c.parts : new HashMap<>();
            String name = text(parts.get("name"));
            String phone = text(parts.get("phone"));
            if (phone != null && !phone.isBlank() && !phone.equals(u.phone)) {
                phone = phone(phone);
                Long owner = phoneOwner(phone);
                if (owner != null && owner != u.id) throw new ApiError(PHONE_TAKEN, "phone number is bound to another account");
                u.phone = phone;
            }
            // Stored once the phone is accepted: a refused update changes nothing.
            if (name != null && !name.isBlank()) u.name = name.trim();
            for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                if (!Arrays.asList("name", "phone", "format").contains(part.getKey()) && part.getValue().length > 0) u.portrait = part.getValue();
            }
            return userInfo(u);
        });
        on("app/automaticBuy", c -> {
            User u = user(c);
            u.autoBuyAll = c.param != null && !c.param.isJsonNull() && c.param.getAsBoolean();
            return null;
        });
        on("user/resetAutomaticBuy", c -> {
            User u = user(c);
            u.autoBuyAll = false;
            u.autoBuyNovels.clear();
            return null;
        });
        on("user/blockuser", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            long target = need(lng(p, "user_id"));
            long type = lng(p, "type") == null ? 0 : lng(p, "type");
            if (type == 1) {
                u.blocked.remove(target);
            } else {
                if (!s.users.containsKey(target) && !s.authors.containsKey(target)) throw new ApiError(PARAM, "no such user");
                if (target == u.id) throw new ApiError(PARAM, "cannot block yourself");
                if (!u.blocked.contains(target)) u.blocked.add(target);
            }
            return Boolean.TRUE;
        });
        on("user/getuserblocklist", c -> {
            User u = user(c);
            List<Object> out = new ArrayList<>();
            for (long target : u.blocked) {
                User b = s.users.get(target);
                State.Author a = s.authors.get(target);
                out.add(map("user_id", target, "block_user_name", b != null ? b.name : a.name,
                        "block_user_portrait", avatarUrl(target), "block_user_id", b != null ? target : null,
                        "block_author_id", a != null ? target : null, "block_id", 0));
            }
            return page(out, c.param);
        });
        on("user/addgraderecord", c -> {
            User u = user(c);
            record("user/addgraderecord", u, c.param);
            return null;
        });
    }

    /** The device a guest is known by: the id inside the deviceInfo header when it is JSON, else the header itself. */
    private static String deviceKey(String deviceInfo) {
        if (deviceInfo.isEmpty()) return "anonymous";
        try {
            JsonElement json = com.google.gson.JsonParser.parseString(deviceInfo);
            if (json.isJsonObject()) {
                for (String key : Arrays.asList("deviceId", "device_id", "androidId", "android_id", "adid", "gaid")) {
                    String id = str(json.getAsJsonObject(), key);
                    if (id != null && !id.isEmpty()) return id;
                }
            }
        } catch (com.google.gson.JsonParseException e) {
            // not JSON: the header names the device by itself
        }
        return deviceInfo;
    }

    private Map<String, Object> userInfo(User u) {
        return map("id", u.id, "name", u.name, "phone", u.phone, "gender", u.gender, "portrait", avatarUrl(u.id),
                "authorName", null, "registerDate", LocalDate.ofEpochDay(u.registeredAt / State.DAY).toString(),
                "coin", u.coin, "recharge_times", String.valueOf(u.rechargeTimes), "stars", u.stars, "kupon", u.kupon(),
                "vip", u.vip() ? 1 : 0, "expireAt", u.vip() ? u.vipExpireAt / 1000 : null,
                "payText", null, "authorStatus", false, "visitor", u.visitor);
    }

    private String phone(String phone) {
        if (phone == null || !phone.trim().matches("\\+?[0-9]{8,15}")) throw new ApiError(PHONE_FORMAT, "phone number format is invalid");
        return phone.trim();
    }

    private Long phoneOwner(String phone) {
        for (User u : s.users.values()) if (phone.equals(u.phone)) return u.id;
        return null;
    }

    // ---------------------------------------------------------------- shelf, history, bookmarks

    private void shelfEndpoints() {
        on("bookshelf/getMyBookshelf", c -> {
            User u = user(c);
            List<Long> ids = new ArrayList<>(u.shelf.keySet());
            java.util.Collections.reverse(ids);
            List<Object> out = new ArrayList<>();
            for (long id : ids) out.add(novelVo(s.novels.get(id), u));
            return page(out, c.param);
        });
        on("bookshelf/addBook", c -> {
            User u = user(c);
            Novel n = shelvedNovel(lng(c.param));
            if (!u.shelf.containsKey(n.id)) {
                u.shelf.put(n.id, new long[]{System.currentTimeMillis(), System.currentTimeMillis()});
                n.collectNum++;
            }
            return null;
        });
        on("bookshelf/removeBook", c -> {
            User u = user(c);
            for (long id : longs(c.param)) {
                if (u.shelf.remove(id) != null) s.novels.get(id).collectNum--;
            }
            return null;
        });
        on("bookshelf/openBookshelf", c -> {
            User u = user(c);
            long[] entry = u.shelf.get(lng(c.param));
            if (entry == null) throw new ApiError(PARAM, "the book is not on the shelf");
            entry[1] = System.currentTimeMillis();
            return null;
        });
        on("bookshelf/getRecommendNovel", c -> {
            User u = optUser(c);
            return onShelf().stream().filter(n -> u == null || !u.shelf.containsKey(n.id))
                    .sorted(by(n -> n.readTimes)).limit(6).map(n -> novelVo(n, u)).collect(Collectors.toList());
        });
        on("novel/readhistory", c -> {
            User u = optUser(c);
            List<Long> hidden = new ArrayList<>();
            for (long id : longs(c.param)) {
                Novel n = s.novels.get(id);
                if (n == null || !n.onShelf || (u != null && u.blocked.contains(n.authorId))) hidden.add(id);
            }
            return hidden;
        });
        on("bookmark/addBookmark", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            Chapter ch = chapter(lng(p, "chapterId"));
            String id = String.valueOf(s.ids.incrementAndGet());
            Integer readCount = lng(p, "readCount") == null ? 0 : lng(p, "readCount").intValue();
            u.bookmarks.add(map("id", id, "novelId", ch.novelId, "chapterId", ch.id, "chapterName", ch.name, "sort", ch.sort,
                    "readCount", readCount, "content", str(p, "content"), "locked", !readable(u, ch),
                    "createAt", System.currentTimeMillis() / 1000));
            return id;
        });
        on("bookmark/removeBookmark", c -> {
            User u = user(c);
            List<String> ids = new ArrayList<>();
            for (JsonElement e : arr(c.param)) ids.add(e.getAsString());
            u.bookmarks.removeIf(b -> ids.contains(b.get("id")));
            return null;
        });
        on("bookmark/getMyBookmark", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            Long novelId = lng(p, "novelId");
            Long chapterId = lng(p, "chapterId");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : u.bookmarks) {
                if (novelId != null && !novelId.equals(b.get("novelId"))) continue;
                if (chapterId != null && chapterId != 0 && !chapterId.equals(b.get("chapterId"))) continue;
                Map<String, Object> copy = new LinkedHashMap<>(b);
                copy.put("locked", !readable(u, s.chapters.get((Long) b.get("chapterId"))));
                out.add(copy);
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- novels, chapters, reading

    private void novelEndpoints() {
        on("novel/getAll", c -> {
            User u = optUser(c);
            Long typeId = lng(obj(c.param), "data");
            return page(onShelf().stream().filter(n -> typeId == null || typeId == 0 || n.typeId == typeId)
                    .map(n -> novelVo(n, u)).collect(Collectors.toList()), c.param);
        });
        on("novel/getNovelTypeList", c -> {
            List<Object> out = new ArrayList<>();
            for (State.Category cat : s.categories.values()) {
                long count = onShelf().stream().filter(n -> n.typeId == cat.id).count();
                out.add(map("id", cat.id, "name", cat.name, "channel", cat.channel, "novelCount", count, "coverUrl", address.get() + "/img/type/" + cat.id + ".png"));
            }
            return out;
        });
        on("novel/getNovelById", c -> novelVo(shelvedNovel(lng(c.param)), optUser(c)));
        on("novel/getnovelbyidnew", c -> novelVo(shelvedNovel(lng(c.param)), optUser(c)));
        on("novel/getNovelByChapterId", c -> novelVo(shelvedNovel(chapter(lng(c.param)).novelId), optUser(c)));
        on("novel/getStarNovel", c -> {
            User u = optUser(c);
            return page(onShelf().stream().sorted(by(n -> n.stars)).map(n -> novelVo(n, u)).collect(Collectors.toList()), c.param);
        });
        on("novel/getNovelByAuthor", c -> {
            User u = optUser(c);
            State.Author a = s.authors.get(lng(c.param));
            if (a == null) throw new ApiError(PARAM, "no such author");
            return map("id", a.id, "portrait", avatarUrl(a.id), "authorName", a.name, "brief", a.brief,
                    "novels", onShelf().stream().filter(n -> n.authorId == a.id).map(n -> novelVo(n, u)).collect(Collectors.toList()));
        });
        on("novel/getChapterList", c -> {
            User u = optUser(c);
            JsonObject p = obj(c.param);
            Novel n = shelvedNovel(lng(p, "data"));
            List<Object> out = new ArrayList<>();
            for (long id : n.chapterIds) out.add(chapterVo(s.chapters.get(id), u));
            if ("desc".equalsIgnoreCase(str(p, "sortOrder"))) java.util.Collections.reverse(out);
            return page(out, c.param);
        });
        on("novel/getChapterById", c -> {
            User u = optUser(c);
            Chapter ch = chapter(lng(c.param));
            Novel n = shelvedNovel(ch.novelId);
            if (u != null) {
                if (!readable(u, ch) && (u.autoBuyAll || u.autoBuyNovels.contains(n.id)) && funds(u) >= price(u, ch)) {
                    pay(u, price(u, ch), "Auto-buy: " + n.name + " - " + ch.name, true);
                    u.unlocked.add(ch.id);
                }
                u.history.remove(n.id);
                u.history.put(n.id, ch.id);
            }
            n.readTimes++;
            return chapterVo(ch, u);
        });
        on("novel/getChargeChapterIds", c -> {
            User u = user(c);
            Novel n = shelvedNovel(lng(c.param));
            return n.chapterIds.stream().filter(u.unlocked::contains).collect(Collectors.toList());
        });
        on("novel/voteNovel", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            Novel n = shelvedNovel(lng(p, "novelId"));
            int stars = need(lng(p, "stars")).intValue();
            if (stars <= 0) throw new ApiError(PARAM, "stars must be positive");
            if (u.stars < stars) throw new ApiError(NOT_ENOUGH, "not enough stars");
            u.stars -= stars;
            n.stars += stars;
            u.votes.merge(n.id, stars, Integer::sum);
            starRecord(u, 1, "Vote: " + n.name, stars);
            return null;
        });
        on("novel/reportChapter", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            Chapter ch = chapter(lng(p, "chapterId"));
            s.reports.add(map("kind", "chapter", "userId", u.id, "chapterId", ch.id, "type", lng(p, "type"), "remark", str(p, "remark")));
            return null;
        });
        on("coin/addcoin", c -> {
            User u = user(c);
            Novel n = shelvedNovel(lng(obj(c.param), "novelId"));
            String key = n.id + "@" + State.today();
            if (!u.readRewards.add(key)) return map("coin", 0, "status", 0);
            int coin = s.seed.get("readReward").getAsInt();
            u.coin += coin;
            income(u, "Reading reward: " + n.name, coin);
            return map("coin", coin, "status", 1);
        });
        on("interception/getReadPageInterceptionInfo", c -> {
            User u = optUser(c);
            JsonObject p = obj(c.param);
            Long count = lng(p, "todayReadChapterCount");
            int limit = s.seed.getAsJsonObject("config").get("readChapterPopLogin").getAsInt();
            if ((u == null || u.visitor) && count != null && count >= limit)
                return map("type", "login", "title", "Sign in to keep your progress", "readChapterCount", count);
            return null;
        });
        on("interception/getLogoutInterceptionInfo", c -> {
            User u = optUser(c);
            List<Object> out = new ArrayList<>();
            for (Novel n : onShelf().stream().filter(n -> u == null || !u.shelf.containsKey(n.id)).sorted(by(n -> n.score)).limit(3).collect(Collectors.toList()))
                out.add(map("id", n.id, "type", "novel", "targetId", n.id, "linkUrl", "novelme://zenrivo.com/novelDetail?novelId=" + n.id,
                        "bannerUrl", coverUrl(n), "defaultSelect", out.isEmpty(), "name", n.name));
            return out;
        });
        on("interception/getLogoutInterceptionInfoIndex", c -> {
            long index = lng(c.param) == null ? 0 : lng(c.param);
            long size = Math.max(1, Math.min(3, onShelf().size()));
            return (index + 1) % size;
        });
        on("interception/clickCallback", c -> {
            record("interception/clickcallback", optUser(c), c.param);
            return null;
        });
    }

    /** The small web pages whose addresses the server hands out (dialogs, the author corner, payment pages). */
    String webPage(String path) {
        String[] p = path.split("/");
        String title;
        String body;
        if (p.length == 3 && p[1].equals("dialog")) {
            JsonObject d = null;
            for (JsonElement e : s.seed.getAsJsonArray("dialogs")) if (String.valueOf(e.getAsJsonObject().get("id").getAsLong()).equals(p[2])) d = e.getAsJsonObject();
            if (d == null) return null;
            title = d.get("title").getAsString();
            body = "<script>function isDialogClosable(){return true;}</script>";
        } else if (p.length == 3 && p[1].equals("pay")) {
            Order o = s.orders.values().stream().filter(x -> x.orderId.equalsIgnoreCase(p[2])).findFirst().orElse(null);
            if (o == null) return null;
            title = "Order " + o.orderId;
            body = "<p>" + o.description + "</p><p>Amount: " + o.grossAmount + "</p><p>Status: " + (o.paid ? "paid" : "unpaid") + "</p>";
        } else if (p.length == 3 && p[1].equals("slot")) {
            JsonObject sl = null;
            for (JsonElement e : s.seed.getAsJsonArray("slots")) if (e.getAsJsonObject().get("id").getAsString().equals(p[2])) sl = e.getAsJsonObject();
            if (sl == null) return null;
            title = sl.get("title").getAsString();
            body = "<p>" + (sl.has("text") ? sl.get("text").getAsString() : "") + "</p>";
        } else if (p.length == 2 && p[1].equals("author")) {
            title = "Writers' corner";
            body = "<p>" + s.authors.size() + " writers, " + onShelf().size() + " books.</p>";
        } else if (p.length == 2 && p[1].equals("download")) {
            title = s.seed.getAsJsonObject("app").get("latestVersionName").getAsString();
            body = "";
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    /** What the reader gets back as chapter text, from the addresses that chapterVo hands out. */
    String content(String path, Map<String, String> query) {
        String name = path.substring("content/".length());
        if (name.startsWith("work/")) return workContent(name.substring("work/".length()), query);
        int dot = name.indexOf('.');
        if (dot < 0) return null;
        Chapter ch = s.chapters.get(number(name.substring(0, dot)));
        if (ch == null) return null;
        String kind = name.substring(dot + 1);
        if (kind.equals("short")) return ch.text.split("\n")[0];
        if (!ch.key.equals(query.get("key"))) return null;
        if (kind.equals("txt")) return ch.text;
        if (kind.equals("enc")) return encrypt(ch.text, ch.novelId);
        return null;
    }

    /** A studio chapter's text ("id.txt") or its saved draft ("id.draft.txt"), for the key its detail hands out. */
    private String workContent(String name, Map<String, String> query) {
        int dot = name.indexOf('.');
        State.WorkChapter ch = dot < 0 ? null : s.workChapters.get(number(name.substring(0, dot)));
        if (ch == null || !ch.key.equals(query.get("key"))) return null;
        if (name.endsWith(".draft.txt")) return ch.draftContent;
        return name.substring(dot).equals(".txt") ? ch.content : null;
    }

    /**
     * The form the app's download path decrypts (repo/UnknowRepo.decryptNovel): Base64 of AES/CBC/PKCS5
     * where key and IV are the first 16 characters of the SHA-1 hex digest of "novel" + novel id.
     */
    static String encrypt(String text, long novelId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(("novel" + novelId).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            byte[] key = hex.substring(0, 16).getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- store, rankings, search

    private void storeEndpoints() {
        on("recommend/menu", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement m : s.seed.getAsJsonArray("menus"))
                out.add(map("id", m.getAsJsonObject().get("id").getAsString(), "title", m.getAsJsonObject().get("title").getAsString()));
            return out;
        });
        on("recommend/index", c -> {
            User u = optUser(c);
            String pid = str(obj(c.param), "pid");
            JsonObject menu = null;
            for (JsonElement m : s.seed.getAsJsonArray("menus")) if (m.getAsJsonObject().get("id").getAsString().equals(pid)) menu = m.getAsJsonObject();
            if (menu == null) menu = s.seed.getAsJsonArray("menus").get(0).getAsJsonObject();
            List<Object> out = new ArrayList<>();
            for (JsonElement f : menu.getAsJsonArray("floors")) out.add(floorVo(f.getAsJsonObject(), u, 1, 6));
            return out;
        });
        on("recommend/indexmore", c -> {
            User u = optUser(c);
            JsonObject p = obj(c.param);
            // pid is the floor's rec_id (the store's "more" button sends no id).
            long floorId = number(str(p, "pid"));
            JsonObject floor = floor(floorId >= 0 ? floorId : number(str(p, "id")));
            int page = lng(p, "page") == null ? 1 : lng(p, "page").intValue();
            int size = lng(p, "pageSize") == null ? 10 : lng(p, "pageSize").intValue();
            return floorVo(floor, u, page, size);
        });
        on("floor/getNovelInFloor", c -> {
            User u = optUser(c);
            JsonObject floor = floor(need(lng(obj(c.param), "data")));
            return page(floorNovels(floor, u).stream().map(n -> novelVo(n, u)).collect(Collectors.toList()), c.param);
        });
        on("recommend/startup", c -> {
            JsonObject st = s.seed.getAsJsonObject("startup");
            List<Novel> picks = new ArrayList<>();
            for (JsonElement e : st.getAsJsonArray("novelIds")) picks.add(s.novels.get(e.getAsLong()));
            Map<String, Object> start = recommend(st.get("recId").getAsString(), st.get("title").getAsString(), picks.subList(0, 1));
            // The splash shows for this many seconds.
            start.put("rec_info", map("rec_id", st.get("recId").getAsString(), "id", st.get("recId").getAsString(),
                    "title", st.get("title").getAsString(), "num", "1", "length", String.valueOf(st.get("seconds").getAsInt())));
            return map("start_rec", start,
                    "center_rec", recommend(st.get("recId").getAsString() + "_center", st.get("title").getAsString(), picks));
        });
        on("recommend/shelftop", c -> {
            User u = optUser(c);
            return map("shelfRecommend", recommend("shelftop", "Picked for you", notOnShelf(u, n -> n.score, 1)));
        });
        on("recommend/shelffloat", c -> {
            User u = optUser(c);
            return recommend("shelffloat", "Continue with", notOnShelf(u, n -> n.updatedAt, 1));
        });
        on("recommend/shelfbottom", c -> {
            User u = optUser(c);
            return recommend("shelfbottom", "Readers also like", notOnShelf(u, n -> n.readTimes, 4));
        });
        on("recommend/payread", c -> {
            User u = optUser(c);
            return map("sort_rec", recommend("payread", "Free to start", notOnShelf(u, n -> n.readTimes, 3)));
        });
        on("recommend/noveldetail", c -> {
            Novel n = shelvedNovel(number(str(obj(c.param), "novel_id")));
            List<Novel> sameAuthor = onShelf().stream().filter(o -> o.authorId == n.authorId && o.id != n.id).collect(Collectors.toList());
            List<Novel> sameType = onShelf().stream().filter(o -> o.typeId == n.typeId && o.id != n.id).sorted(by(o -> o.score)).collect(Collectors.toList());
            return map("author_rec", recommend("author_" + n.authorId, "More from " + s.authors.get(n.authorId).name, sameAuthor),
                    "sort_rec", recommend("sort_" + n.typeId, "More " + s.categories.get(n.typeId).name, sameType));
        });
        on("recommend/novelend", c -> {
            User u = optUser(c);
            Novel n = shelvedNovel(number(str(obj(c.param), "novel_id")));
            List<Novel> next = onShelf().stream().filter(o -> o.id != n.id && (u == null || !u.shelf.containsKey(o.id)))
                    .sorted(Comparator.comparing((Novel o) -> o.typeId != n.typeId).thenComparing(by(o -> o.score))).limit(4).collect(Collectors.toList());
            List<Object> hot = new ArrayList<>();
            for (Comment cm : commentsOf(n.id, u, 2).stream().limit(3).collect(Collectors.toList())) {
                User w = s.users.get(cm.userId);
                hot.add(map("id", String.valueOf(cm.id), "user_id", String.valueOf(w.id), "content", cm.content, "nickname", w.name, "avatar_url", avatarUrl(w.id)));
            }
            return map("status", n.completed ? 1 : 0, "msg", n.completed ? "The end" : "To be continued",
                    "result", map("template", "1", "template_ios", "1", "end_rec", recommend("end_" + n.id, "What to read next", next), "hot_comment", hot));
        });
        on("recommend/read", c -> {
            User u = optUser(c);
            Novel n = s.novels.get(number(str(obj(c.param), "novel_id")));
            List<Novel> others = onShelf().stream().filter(o -> n == null || o.id != n.id).collect(Collectors.toList());
            return map("read_rec", recommend("read", "While you read", notOnShelf(u, o -> o.score, 2)),
                    "exit_rec", recommend("exit", "Before you go", others.stream().filter(o -> n == null || o.typeId == n.typeId).collect(Collectors.toList())));
        });
        on("recommend/search", c -> {
            User u = optUser(c);
            return map("search_rec", recommend("search", "Popular searches", onShelf().stream().sorted(by(n -> n.readTimes)).limit(5).collect(Collectors.toList())),
                    "good_rec", recommend("good", "Highly rated", notOnShelf(u, n -> n.score, 4)));
        });
        on("search/getRecommendKey", c -> onShelf().stream().sorted(by(n -> n.readTimes)).findFirst().map(n -> n.name).orElse(""));
        on("search/result", c -> {
            User u = optUser(c);
            String key = str(obj(c.param), "data");
            String k = key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
            if (k.isEmpty()) return new ArrayList<>();
            return page(onShelf().stream().filter(n -> n.name.toLowerCase(Locale.ROOT).contains(k)
                            || s.authors.get(n.authorId).name.toLowerCase(Locale.ROOT).contains(k)
                            || n.tags.stream().anyMatch(t -> t.toLowerCase(Locale.ROOT).contains(k))
                            || n.brief.toLowerCase(Locale.ROOT).contains(k))
                    .map(n -> novelVo(n, u)).collect(Collectors.toList()), c.param);
        });
        on("rank/getMoreBetterNovel", c -> {
            List<Novel> best = onShelf().stream().sorted(by(n -> n.score)).collect(Collectors.toList());
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < best.size(); i++) out.add(rankVo(best.get(i), i + 1, best.get(i).score));
            return page(out, c.param);
        });
        on("rank/getRankList", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement r : s.seed.getAsJsonArray("ranks")) out.add(rankInfo(r.getAsJsonObject()));
            return out;
        });
        on("v53_rank/getRankList", c -> {
            List<Object> other = new ArrayList<>();
            List<Object> ntw = new ArrayList<>();
            for (JsonElement r : s.seed.getAsJsonArray("ranks"))
                ("ntw".equals(r.getAsJsonObject().get("group").getAsString()) ? ntw : other).add(rankInfo(r.getAsJsonObject()));
            // The home's ranking: the first one, one tab per reader gender (each tab's name is the gender it filters by).
            Map<String, Object> hot = rankInfo(s.seed.getAsJsonArray("ranks").get(0).getAsJsonObject());
            List<String> genders = java.util.Arrays.asList("Male", "Female");
            @SuppressWarnings("unchecked") Map<String, Object> params = (Map<String, Object>) hot.get("param");
            for (String g : genders) params.put(g, params.get("single"));
            hot.put("childRank", genders);
            hot.put("rankTitle", "Rankings");
            return map("rank", hot,
                    "group", map("other", map("name", "Readers", "data", other), "ntw", map("name", "Support", "data", ntw)));
        });
        on("rank/getRankById", c -> {
            JsonObject p = obj(c.param);
            JsonObject rank = null;
            Long id = lng(p, "id");
            for (JsonElement r : s.seed.getAsJsonArray("ranks")) if (id != null && r.getAsJsonObject().get("id").getAsLong() == id) rank = r.getAsJsonObject();
            if (rank == null) throw new ApiError(PARAM, "no such ranking");
            String stat = rank.get("stat").getAsString();
            Long typeId = lng(p, "param");
            String gender = channel(str(p, "gender"));
            List<Novel> ranked = onShelf().stream()
                    .filter(n -> typeId == null || typeId == 0 || n.typeId == typeId)
                    .filter(n -> gender == null || String.valueOf(s.categories.get(n.typeId).channel).equals(gender))
                    .sorted(by(n -> stat(n, stat))).collect(Collectors.toList());
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ranked.size(); i++) list.add(rankVo(ranked.get(i), i + 1, stat(ranked.get(i), stat)));
            return map("innerDescription", rank.get("description").getAsString(), "rankList", list);
        });
    }

    private Map<String, Object> rankInfo(JsonObject r) {
        // The app's default child ranking is "single"; each choice's key comes back as the query's param (a category).
        Map<String, Object> params = new LinkedHashMap<>();
        List<Object> types = new ArrayList<>();
        types.add(map("id", 0, "key", 0, "value", "All"));
        for (State.Category cat : s.categories.values()) types.add(map("id", cat.id, "key", cat.id, "value", cat.name));
        params.put("single", types);
        return map("id", r.get("id").getAsLong(), "name", r.get("name").getAsString(), "description", r.get("description").getAsString(),
                "showDataType", 1, "type", 1, "rankIcon", address.get() + "/img/rank/" + r.get("id").getAsLong() + ".png",
                "rankGrayIcon", address.get() + "/img/rank/" + r.get("id").getAsLong() + "_gray.png", "childRank", new ArrayList<>(), "param", params);
    }

    /** A reader gender as the app sends it, as the channel number of the categories (1 male, 2 female), or null for all. */
    private static String channel(String gender) {
        if (gender == null) return null;
        switch (gender.trim().toLowerCase(Locale.ROOT)) {
            case "1": case "m": case "male": case "boy": return "1";
            case "2": case "f": case "female": case "girl": return "2";
            default: return null;
        }
    }

    private static double stat(Novel n, String stat) {
        switch (stat) {
            case "readTimes": return n.readTimes;
            case "score": return n.score;
            case "rewardMoney": return n.rewardMoney;
            case "stars": return n.stars;
            case "collectNum": return n.collectNum;
            default: return n.updatedAt;
        }
    }

    private Map<String, Object> rankVo(Novel n, int rank, double value) {
        return map("novelId", n.id, "id", n.id, "name", n.name, "author", s.authors.get(n.authorId).name, "brief", n.brief,
                "realWordCount", wordCount(n), "typeName", s.categories.get(n.typeId).name, "remark", value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.1f", value),
                "stars", n.stars, "status", n.completed ? 1 : 0, "coverUrl", coverUrl(n), "rank", rank,
                "bonus", n.rewardMoney, "bonusOriginal", n.rewardMoney, "bonusExtra", 0, "totalReward", n.rewardTimes,
                "heat", (int) Math.min(Integer.MAX_VALUE, n.readTimes), "isMore", false);
    }

    private JsonObject floor(long id) {
        for (JsonElement m : s.seed.getAsJsonArray("menus"))
            for (JsonElement f : m.getAsJsonObject().getAsJsonArray("floors"))
                if (f.getAsJsonObject().get("id").getAsLong() == id) return f.getAsJsonObject();
        throw new ApiError(PARAM, "no such floor");
    }

    private List<Novel> floorNovels(JsonObject floor, User u) {
        List<Novel> list;
        if (floor.has("novelIds")) {
            list = new ArrayList<>();
            for (JsonElement e : floor.getAsJsonArray("novelIds")) list.add(s.novels.get(e.getAsLong()));
        } else {
            list = onShelf();
        }
        if (floor.has("typeId")) list = list.stream().filter(n -> n.typeId == floor.get("typeId").getAsLong()).collect(Collectors.toList());
        if (floor.has("completed")) list = list.stream().filter(n -> n.completed).collect(Collectors.toList());
        if (floor.has("sortBy")) list = list.stream().sorted(by(n -> stat(n, floor.get("sortBy").getAsString()))).collect(Collectors.toList());
        return list.stream().filter(n -> n.onShelf && (u == null || !u.blocked.contains(n.authorId))).collect(Collectors.toList());
    }

    private Map<String, Object> floorVo(JsonObject floor, User u, int page, int size) {
        List<Novel> novels = floorNovels(floor, u);
        int from = Math.max(0, (page - 1) * size);
        List<Novel> slice = from >= novels.size() ? new ArrayList<>() : novels.subList(from, Math.min(novels.size(), from + size));
        String recId = String.valueOf(floor.get("id").getAsLong());
        // A floor of slots lists the seed's recommendation slots (web page, reader, more-lists, order pages, browser).
        List<Object> list = floor.has("slots") ? (page == 1 ? slots() : new ArrayList<>()) : slice.stream().map(n -> recList(n, recId)).collect(Collectors.toList());
        return map("title", floor.get("title").getAsString(), "type", floor.get("type").getAsLong(), "ishot", floor.get("ishot").getAsLong(), "rec_id", recId,
                "list", list, "hasShow", false);
    }

    /** The seed's slots as RecListVo: advertise_type says what a tap opens, advertise_data where. */
    private List<Object> slots() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("slots")) {
            JsonObject sl = e.getAsJsonObject();
            String id = sl.get("id").getAsString(), image = address.get() + "/img/slot/" + id + ".png", page = address.get() + "/page/slot/" + id;
            String novelId = sl.has("novelId") ? sl.get("novelId").getAsString() : null;
            Map<String, Object> data = map("novel_id", novelId, "readflag", sl.has("readflag") ? sl.get("readflag").getAsString() : null,
                    "path", page, "url", page, "homeindex", sl.has("homeindex") ? sl.get("homeindex").getAsString() : null);
            // A more-list slot names the floor the list shows.
            String recId = sl.has("floorId") ? sl.get("floorId").getAsString() : "slots";
            out.add(map("id", id, "title", sl.get("title").getAsString(), "name", sl.get("title").getAsString(), "novel_id", novelId,
                    "recimg", image, "rec_img", image, "cover_url", image, "h_cover", image, "rec_id", recId, "config_num", "0",
                    "advertise_type", sl.get("type").getAsString(), "advertise_data", data));
        }
        return out;
    }

    private List<Novel> notOnShelf(User u, ToDoubleFunction<Novel> stat, int limit) {
        return onShelf().stream().filter(n -> u == null || !u.shelf.containsKey(n.id)).sorted(by(stat)).limit(limit).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- coins, vouchers, VIP, orders, gifts

    private void moneyEndpoints() {
        on("coin/getCoinPriceList", c -> coinPrices().stream().map(p -> map("id", p.get("id").getAsLong(), "coin", p.get("coin").getAsInt(),
                "identify", p.get("identify").getAsString(), "type", 1, "giftCoin", p.get("giftCoin").getAsInt(), "price", p.get("price").getAsLong(),
                "vat", vatRate(), "price_vat", vatOf(p.get("price").getAsLong()), "price_total", p.get("price").getAsLong() + vatOf(p.get("price").getAsLong()),
                "defaultSelected", p.has("defaultSelected") && p.get("defaultSelected").getAsBoolean())).collect(Collectors.toList()));
        on("v52_coin/getCoinPriceList", c -> {
            List<Object> prices = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            for (JsonObject p : coinPrices()) {
                prices.add(map("enabled", 1, "coin", p.get("coin").getAsLong(), "id", p.get("id").getAsLong(), "identify", p.get("identify").getAsString(),
                        "is_first_pay", 0, "type", 1, "vat", vatRate(), "give_coin", p.get("giftCoin").getAsLong(), "price", p.get("price").getAsLong(),
                        "price_vat", vatOf(p.get("price").getAsLong()), "price_total", p.get("price").getAsLong() + vatOf(p.get("price").getAsLong()),
                        "unusable_text", null, "price_give_id", p.get("id").getAsLong(),
                        "give_day", 0, "now_time", now, "is_countdown", 0, "end_time", 0, "start_time", 0, "remark", null, "remark_img", null,
                        "defaultSelected", p.has("defaultSelected") && p.get("defaultSelected").getAsBoolean(), "recharge_gear", p.get("id").getAsInt()));
            }
            List<Object> out = new ArrayList<>();
            for (JsonElement m : s.seed.getAsJsonArray("paymentMethods")) {
                JsonObject pm = m.getAsJsonObject();
                out.add(map("id", pm.get("id").getAsInt(), "identify", pm.get("identify").getAsString(), "name", pm.get("name").getAsString(),
                        "markType", 0, "minPrice", coinPrices().get(0).get("price").getAsLong(), "paymentLink", null, "list", prices));
            }
            return out;
        });
        Handler coinOrder = c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            long priceId = need(lng(p, "priceId"));
            JsonObject price = coinPrices().stream().filter(o -> o.get("id").getAsLong() == priceId).findFirst()
                    .orElseThrow(() -> new ApiError(PARAM, "no such price"));
            Order o = newOrder(u, "coin", price.get("identify").getAsString(), priceId, price.get("price").getAsLong(),
                    price.get("coin").getAsInt() + " coins", lng(p, "novelId"));
            return orderVo(o);
        };
        on("coin/getCoinOrderInfo", coinOrder);
        on("v51_coin/getcoinorderinfo", coinOrder);
        on("v52_coin/getcoinorderinfo", coinOrder);
        on("vip/getVipPriceList", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("vipPrices")) {
                JsonObject p = e.getAsJsonObject();
                int discount = p.get("discountPrice").getAsInt();
                out.add(map("id", p.get("id").getAsLong(), "name", p.get("name").getAsString(), "identify", p.get("identify").getAsString(),
                        "originalPrice", p.get("originalPrice").getAsInt(), "discountPrice", discount, "discountPriceVat", vatOf(discount),
                        "discountPriceTotal", discount + vatOf(discount), "firstChargePrice", discount, "vat", vatRate(), "type", 1,
                        "recharge_gear", p.get("id").getAsInt(), "days", p.get("days").getAsInt()));
            }
            return out;
        });
        on("vip/getVipOrderInfo", c -> {
            User u = user(c);
            long priceId = need(lng(obj(c.param), "param"));
            JsonObject price = null;
            for (JsonElement e : s.seed.getAsJsonArray("vipPrices")) if (e.getAsJsonObject().get("id").getAsLong() == priceId) price = e.getAsJsonObject();
            if (price == null) throw new ApiError(PARAM, "no such price");
            return orderVo(newOrder(u, "vip", price.get("identify").getAsString(), priceId, price.get("discountPrice").getAsLong(), price.get("name").getAsString(), null));
        });
        on("order/getAllPaymentMethods", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement m : s.seed.getAsJsonArray("paymentMethods")) {
                JsonObject pm = m.getAsJsonObject();
                out.add(map("id", pm.get("id").getAsLong(), "identify", pm.get("identify").getAsString(), "name", pm.get("name").getAsString(),
                        "paymentLink", null, "icon", address.get() + "/img/pay/" + pm.get("identify").getAsString() + ".png",
                        "minPrice", pm.get("minPrice").getAsInt(), "markType", 0));
            }
            return out;
        });
        on("order/getOrderStatus", c -> {
            User u = user(c);
            return ownOrder(u, str(c.param)).paid;
        });
        on("order/getUserPreviousOrders", c -> {
            User u = user(c);
            List<Object> out = new ArrayList<>();
            for (Order o : s.orders.values())
                if (o.userId == u.id && !o.paid) out.add(map("orderId", o.orderId, "orderNo", o.orderId, "identify", o.identify, "type", o.kind, "status", 0, "paid", false));
            return out;
        });
        on("order/getOrderRecord", c -> page(orderRecords(user(c), "coin"), c.param));
        on("order/getVipOrderRecord", c -> page(orderRecords(user(c), "vip"), c.param));
        on("order/xendit/createFPC", c -> {
            User u = user(c);
            Order o = ownOrder(u, str(obj(c.param), "orderNo"));
            o.payChannel = "xendit";
            return map("orderNo", o.orderId, "paymentCode", String.valueOf(8800_0000_0000L + Math.abs(o.orderId.hashCode() % 1_0000_0000L)),
                    "amount", o.grossAmount, "email", str(obj(c.param), "email"), "status", "PENDING");
        });
        on("order/xendit/danaCharge", c -> checkout(c, "dana"));
        on("order/midtrans/gopayCharge", c -> checkout(c, "gopay"));
        Handler gpInapp = c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            ownOrder(u, str(p, "orderNo"));
            // Play purchases can't be verified here, so the order stays unpaid.
            throw new ApiError(PAYMENT_NOT_VERIFIED, "the purchase could not be verified");
        };
        on("v51_order/gpInapp", gpInapp);
        on("v52_order/gpInapp", gpInapp);
        on("dialog/actionCallback", c -> {
            User u = optUser(c);
            JsonObject p = obj(c.param);
            Long dialogId = lng(p, "dialogId");
            if (u != null && dialogId != null && Long.valueOf(2).equals(lng(p, "type"))) u.closedDialogs.add(dialogId);
            record("dialog/actioncallback", u, c.param);
            return null;
        });

        on("coin/buyChapter", c -> {
            User u = user(c);
            Chapter ch = chapter(lng(c.param));
            Novel n = shelvedNovel(ch.novelId);
            if (readable(u, ch)) return null;
            pay(u, price(u, ch), "Unlocked: " + n.name + " - " + ch.name, true);
            u.unlocked.add(ch.id);
            return null;
        });
        on("v51_coin/chapterPayInfo", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            Chapter ch = chapter(lng(p, "chapterId"));
            List<Object> options = new ArrayList<>();
            boolean first = true;
            for (JsonElement e : s.seed.getAsJsonArray("batchOptions")) {
                JsonObject b = e.getAsJsonObject();
                List<Chapter> chosen = lockedFrom(u, ch, b.get("count").getAsInt());
                if (chosen.isEmpty()) continue;
                int origin = chosen.stream().mapToInt(x -> price(u, x)).sum();
                int discount = origin * b.get("percent").getAsInt() / 100;
                options.add(map("desc", b.get("desc").getAsString(), "type", b.get("type").getAsInt(), "originPrice", origin, "originKupon", origin,
                        "discountPrice", discount, "discountKupon", discount, "count", chosen.size(), "recommend", first, "priceSelectDialogInfo", u.coin < discount ? topUpDialog() : null));
                first = false;
            }
            boolean firstBuy = u.consumeRecords.isEmpty() && u.voucherRecords.isEmpty();
            return map("coin", u.coin, "kupon", u.kupon(), "userId", u.id, "firstBuy", firstBuy, "chapterPayInfoList", options);
        });
        on("v51_coin/Buychapterbytype", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            Chapter ch = chapter(lng(p, "chapterId"));
            Novel n = shelvedNovel(ch.novelId);
            Long type = lng(p, "type");
            JsonObject option = null;
            for (JsonElement e : s.seed.getAsJsonArray("batchOptions")) if (type != null && e.getAsJsonObject().get("type").getAsLong() == type) option = e.getAsJsonObject();
            if (option == null) throw new ApiError(PARAM, "no such purchase type");
            List<Chapter> chosen = lockedFrom(u, ch, option.get("count").getAsInt());
            if (!chosen.isEmpty()) {
                int cost = chosen.stream().mapToInt(x -> price(u, x)).sum() * option.get("percent").getAsInt() / 100;
                pay(u, cost, "Unlocked " + chosen.size() + " chapter(s): " + n.name, true);
                for (Chapter x : chosen) u.unlocked.add(x.id);
            }
            if (p.has("autoBuy") && p.get("autoBuy").getAsBoolean()) u.autoBuyNovels.add(n.id);
            return null;
        });
        on("v51_coin/Buychapterbatch", c -> {
            User u = user(c);
            List<Chapter> wanted = new ArrayList<>();
            for (long id : longs(obj(c.param).get("param"))) wanted.add(chapter(id));
            List<Chapter> toBuy = wanted.stream().filter(ch -> !readable(u, ch)).collect(Collectors.toList());
            if (!toBuy.isEmpty()) {
                int cost = toBuy.stream().mapToInt(ch -> price(u, ch)).sum();
                pay(u, cost, "Downloaded " + toBuy.size() + " chapter(s): " + s.novels.get(toBuy.get(0).novelId).name, true);
                for (Chapter ch : toBuy) u.unlocked.add(ch.id);
            }
            return wanted.stream().map(ch -> chapterVo(ch, u)).collect(Collectors.toList());
        });
        on("coin/getConsumeRecord", c -> page(newestFirst(user(c).consumeRecords), c.param));
        on("coin/getIncomeRecord", c -> page(newestFirst(user(c).incomeRecords), c.param));
        on("v51_voucher/Willexpire", c -> {
            User u = user(c);
            long now = System.currentTimeMillis();
            int soon = 0;
            for (Voucher v : u.vouchers) if (v.end > now && v.end < now + 3 * State.DAY) soon += v.left;
            return map("kuponCount", u.kupon(), "willExpireKupon", soon);
        });
        on("v51_voucher/kupon", c -> {
            User u = user(c);
            long now = System.currentTimeMillis();
            // The pager's data is the tab: 1 vouchers still valid, 2 expired ones with an unused rest.
            boolean expired = Long.valueOf(2).equals(lng(obj(c.param), "data"));
            List<Object> out = new ArrayList<>();
            for (Voucher v : u.vouchers) {
                if ((expired ? v.end <= now : v.end > now) && v.left > 0)
                    out.add(map("kupon", v.amount, "left_kupon", v.left, "start_time", v.start / 1000, "end_time", v.end / 1000,
                            "time", v.start / 1000, "description", v.description, "unit", "kupon", "user_id", String.valueOf(u.id), "coin", null));
            }
            java.util.Collections.reverse(out);
            return page(out, c.param);
        });
        on("v51_voucher/kuponconsumerecord", c -> page(newestFirst(user(c).voucherRecords), c.param));

        on("reward/getRewardProps", c -> rewardProps().stream().map(this::propVo).collect(Collectors.toList()));
        Handler reward = c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            Novel n = shelvedNovel(lng(p, "novelId"));
            JsonObject prop = prop(lng(p, "propId"));
            Long chapterId = lng(p, "chapterId");
            if (chapterId != null && chapterId != 0 && chapter(chapterId).novelId != n.id) throw new ApiError(PARAM, "the chapter is not in this novel");
            pay(u, prop.get("price").getAsInt(), "Gift " + prop.get("name").getAsString() + " to " + n.name, false);
            gift(u, n, prop, chapterId, prop.get("money").getAsInt());
            return null;
        };
        on("reward/rewardNovel", reward);
        on("reward/getRewardOrder", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            Novel n = shelvedNovel(lng(p, "novelId"));
            JsonObject prop = prop(lng(p, "propId"));
            Order o = newOrder(u, "reward", prop.get("identify").getAsString(), prop.get("id").getAsLong(), prop.get("price").getAsLong(),
                    "Gift " + prop.get("name").getAsString() + " to " + n.name, n.id);
            o.chapterId = lng(p, "chapterId");
            return orderVo(o);
        });
        on("reward/getRewardAllUser", c -> page(rewarders(g -> true), c.param));
        on("reward/getRewardNovelAllUser", c -> {
            long novelId = need(lng(obj(c.param), "data"));
            return page(rewarders(g -> g.novelId == novelId), c.param);
        });
        on("reward/getRewardChapterAllUser", c -> {
            long chapterId = need(lng(obj(c.param), "data"));
            return page(rewarders(g -> g.chapterId != null && g.chapterId == chapterId), c.param);
        });
        on("reward/getRewardUsers", c -> {
            JsonObject p = obj(c.param);
            Long novelId = lng(p, "novelId");
            Long chapterId = lng(p, "chapterId");
            List<Object> top = rewarders(g -> (novelId == null || g.novelId == novelId) && (chapterId == null || chapterId == 0 || chapterId.equals(g.chapterId)));
            return top.subList(0, Math.min(8, top.size()));
        });
    }

    /** money: what the gift adds to the book's and the giver's totals (Rupiah), its money for a coin gift, the price paid for a Rupiah one. */
    private void gift(User u, Novel n, JsonObject prop, Long chapterId, int money) {
        State.Gift g = new State.Gift();
        g.userId = u.id;
        g.novelId = n.id;
        g.propId = prop.get("id").getAsLong();
        g.chapterId = chapterId == null || chapterId == 0 ? null : chapterId;
        g.coins = prop.get("price").getAsInt();
        g.money = money;
        g.createdAt = System.currentTimeMillis();
        s.gifts.add(g);
        n.rewardTimes++;
        // The app shows a book's and a giver's gift totals in Rupiah ("Rp."), so they add up what each gift adds in Rupiah.
        n.rewardMoney += g.money;
        n.stars += prop.get("stars").getAsInt();
    }

    /**
     * Marks an order paid and delivers it: coins (with their gift coins), VIP days or the gift. Nothing in
     * the server calls this (no payment can be verified here); tests call it through BackendServer.
     */
    void settle(String orderId) {
        Order o = s.orders.get(orderId);
        if (o == null || o.paid) throw new IllegalArgumentException("no unpaid order " + orderId);
        User u = s.users.get(o.userId);
        o.paid = true;
        u.rechargeTimes++;
        if (o.kind.equals("coin")) {
            JsonObject price = coinPrices().stream().filter(p -> p.get("id").getAsLong() == o.priceId).findFirst().get();
            int coin = price.get("coin").getAsInt() + price.get("giftCoin").getAsInt();
            u.coin += coin;
            income(u, "Top-up: " + o.description, coin);
        } else if (o.kind.equals("vip")) {
            for (JsonElement e : s.seed.getAsJsonArray("vipPrices")) {
                if (e.getAsJsonObject().get("id").getAsLong() == o.priceId)
                    u.vipExpireAt = Math.max(u.vipExpireAt, System.currentTimeMillis()) + e.getAsJsonObject().get("days").getAsLong() * State.DAY;
            }
        } else {
            // A gift paid in Rupiah counts what was paid: the order's amount, the prop's shown Rupiah price.
            gift(u, s.novels.get(o.novelId), prop(o.priceId), o.chapterId, (int) o.grossAmount);
        }
    }

    private Object checkout(Call c, String channel) {
        User u = user(c);
        JsonObject p = obj(c.param);
        // GoPay sends orderId and callBack, DANA orderSn and redirectUrl.
        String orderNo = str(p, "orderId") != null ? str(p, "orderId") : str(p, "orderSn");
        Order o = ownOrder(u, orderNo);
        o.payChannel = channel;
        // The payment page the user would finish paying on; nothing here ever marks the order paid.
        return address.get() + "/page/pay/" + o.orderId;
    }

    /**
     * The tax the start-up config turns on (is_vat), at the one rate the seed's config states (vatPercent): the
     * price lists show each price's tax and total from it; what an order bills stays the price the app sends.
     */
    private int vatPercent() {
        return s.seed.getAsJsonObject("config").get("vatPercent").getAsInt();
    }

    /** The rate as the app reads it ("vat": a fraction, shown as a percentage). */
    private double vatRate() {
        return vatPercent() / 100.0;
    }

    /** The tax on a price, in whole Rupiah (rounded half up). */
    private long vatOf(long price) {
        return (price * vatPercent() + 50) / 100;
    }

    private List<JsonObject> coinPrices() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("coinPrices")) out.add(e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> rewardProps() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("rewardProps")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject prop(Long id) {
        return rewardProps().stream().filter(p -> id != null && p.get("id").getAsLong() == id).findFirst()
                .orElseThrow(() -> new ApiError(PARAM, "no such gift"));
    }

    private Map<String, Object> propVo(JsonObject p) {
        return map("id", p.get("id").getAsLong(), "identify", p.get("identify").getAsString(), "name", p.get("name").getAsString(),
                "icon", address.get() + "/img/gift/" + p.get("identify").getAsString() + ".png", "price", p.get("price").getAsInt(), "stars", p.get("stars").getAsInt());
    }

    private List<Object> rewarders(java.util.function.Predicate<State.Gift> which) {
        Map<Long, Integer> totals = new LinkedHashMap<>();
        for (State.Gift g : s.gifts) if (which.test(g)) totals.merge(g.userId, g.money, Integer::sum);
        List<Object> out = new ArrayList<>();
        totals.entrySet().stream().sorted(Map.Entry.<Long, Integer>comparingByValue().reversed()).forEach(e -> {
            User u = s.users.get(e.getKey());
            out.add(map("userId", u.id, "username", u.name, "portrait", avatarUrl(u.id), "rewardPrice", e.getValue()));
        });
        return out;
    }

    private Order newOrder(User u, String kind, String identify, long priceId, long amount, String description, Long novelId) {
        Order o = new Order();
        o.orderId = "SO" + System.currentTimeMillis() + s.ids.incrementAndGet();
        o.userId = u.id;
        o.kind = kind;
        o.identify = identify;
        o.priceId = priceId;
        o.grossAmount = amount;
        o.description = description;
        o.novelId = novelId == null ? 0 : novelId;
        o.createdAt = System.currentTimeMillis();
        s.orders.put(o.orderId, o);
        return o;
    }

    private Map<String, Object> orderVo(Order o) {
        return map("orderId", o.orderId, "grossAmount", o.grossAmount, "identify", o.identify, "priceId", o.priceId,
                "description", o.description, "paid", o.paid);
    }

    private Order ownOrder(User u, String orderNo) {
        Order o = orderNo == null ? null : s.orders.get(orderNo);
        if (o == null || o.userId != u.id) throw new ApiError(PARAM, "no such order");
        return o;
    }

    private List<Object> orderRecords(User u, String kind) {
        List<Object> out = new ArrayList<>();
        for (Order o : s.orders.values())
            if (o.userId == u.id && o.kind.equals(kind) && o.paid)
                out.add(map("orderId", o.orderId, "description", o.description, "price", o.grossAmount, "time", o.createdAt / 1000));
        java.util.Collections.reverse(out);
        return out;
    }

    /** Chapters from this one on that the user has not unlocked: count of them, or all when count is 0. */
    private List<Chapter> lockedFrom(User u, Chapter from, int count) {
        Novel n = s.novels.get(from.novelId);
        List<Chapter> out = new ArrayList<>();
        for (long id : n.chapterIds) {
            Chapter ch = s.chapters.get(id);
            if (ch.sort >= from.sort && !readable(u, ch) && (count == 0 || out.size() < count)) out.add(ch);
        }
        return out;
    }

    private int funds(User u) {
        return u.coin + u.kupon();
    }

    /** Takes cost from the user's vouchers (soonest to expire first, when allowed) and then coins, and records both. */
    private void pay(User u, int cost, String description, boolean vouchersAllowed) {
        if ((vouchersAllowed ? funds(u) : u.coin) < cost) throw new ApiError(NOT_ENOUGH, "not enough coins");
        int left = cost;
        int kupon = 0;
        if (vouchersAllowed) {
            long now = System.currentTimeMillis();
            List<Voucher> usable = u.vouchers.stream().filter(v -> v.end > now && v.left > 0).sorted(Comparator.comparingLong(v -> v.end)).collect(Collectors.toList());
            for (Voucher v : usable) {
                int take = Math.min(v.left, left);
                v.left -= take;
                left -= take;
                kupon += take;
            }
        }
        u.coin -= left;
        long time = System.currentTimeMillis() / 1000;
        if (left > 0) u.consumeRecords.add(map("time", time, "description", description, "coin", left, "unit", "coins"));
        // The used-vouchers list shows a record's "coin" as the vouchers spent.
        if (kupon > 0) u.voucherRecords.add(map("time", time, "description", description, "kupon", kupon, "coin", kupon, "unit", "kupon", "user_id", String.valueOf(u.id)));
    }

    private void income(User u, String description, int coin) {
        u.incomeRecords.add(map("time", System.currentTimeMillis() / 1000, "description", description, "coin", coin, "unit", "coins"));
    }

    private void addVoucher(User u, int amount, int days, String description) {
        if (amount <= 0) return;
        Voucher v = new Voucher();
        v.id = s.ids.incrementAndGet();
        v.amount = amount;
        v.left = amount;
        v.start = System.currentTimeMillis();
        v.end = v.start + days * State.DAY;
        v.description = description;
        u.vouchers.add(v);
    }

    // ---------------------------------------------------------------- comments and notices

    private void commentEndpoints() {
        on("comment/getAllComment", c -> {
            User u = optUser(c);
            JsonObject data = obj(obj(c.param).get("data"));
            long novelId = need(lng(data, "novelId"));
            Long sortType = lng(data, "sortType");
            return page(commentsOf(novelId, u, sortType == null ? 2 : sortType).stream().map(cm -> commentVo(cm, u)).collect(Collectors.toList()), c.param);
        });
        on("comment/getCommentCount", c -> {
            long novelId = need(lng(c.param));
            return (long) commentsOf(novelId, optUser(c), 1).size();
        });
        on("comment/getCommentDetail", c -> {
            User u = optUser(c);
            Comment cm = comment(lng(c.param));
            Map<String, Object> vo = commentVo(cm, u);
            vo.put("enableDelete", u != null && u.id == cm.userId);
            vo.put("enableReport", u == null || u.id != cm.userId);
            return vo;
        });
        on("comment/publishComment", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            Novel n = shelvedNovel(lng(p, "novelId"));
            String content = str(p, "content");
            Map<String, Object> check = checkText(content);
            if (check != null) return check;
            Comment cm = new Comment();
            cm.id = s.ids.incrementAndGet();
            cm.novelId = n.id;
            cm.userId = u.id;
            Long score = lng(p, "score");
            cm.score = score == null ? 0 : (int) Math.max(0, Math.min(10, score));
            cm.content = content.trim();
            cm.createdAt = System.currentTimeMillis();
            s.comments.put(cm.id, cm);
            return result(0, "ok");
        });
        on("comment/likeStar", c -> {
            User u = user(c);
            Comment cm = comment(lng(c.param));
            if (!cm.likedBy.add(u.id)) return result(1, "already liked");
            notice(cm.userId, u, 3, cm, null);
            return result(0, "ok");
        });
        on("comment/unlikeStar", c -> {
            User u = user(c);
            Comment cm = comment(lng(c.param));
            if (!cm.likedBy.remove(u.id)) return result(1, "not liked");
            notice(cm.userId, u, 4, cm, null);
            return result(0, "ok");
        });
        on("comment/replayComment", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            Comment cm = comment(lng(p, "commentId"));
            String content = str(p, "content");
            Map<String, Object> check = checkText(content);
            if (check != null) return check;
            Reply r = new Reply();
            r.id = s.ids.incrementAndGet();
            r.commentId = cm.id;
            r.userId = u.id;
            r.content = content.trim();
            r.createdAt = System.currentTimeMillis();
            s.replies.put(r.id, r);
            notice(cm.userId, u, 1, cm, r);
            return result(0, "ok");
        });
        on("comment/getAllReplay", c -> {
            User u = optUser(c);
            long commentId = need(lng(obj(c.param), "data"));
            comment(commentId);
            List<Object> out = new ArrayList<>();
            for (Reply r : s.replies.values()) {
                if (r.commentId != commentId || (u != null && u.blocked.contains(r.userId))) continue;
                User w = s.users.get(r.userId);
                out.add(map("id", r.id, "commentId", r.commentId, "userId", w.id, "userName", w.name, "portrait", avatarUrl(w.id),
                        "content", r.content, "createAt", r.createdAt / 1000, "identify", identify(w, false)));
            }
            return page(out, c.param);
        });
        on("comment/deleteReplay", c -> {
            User u = user(c);
            Reply r = s.replies.get(lng(c.param));
            if (r == null) return result(1, "no such reply");
            if (r.userId != u.id) return result(3, "only the writer can delete it");
            s.replies.remove(r.id);
            return result(0, "ok");
        });
        on("comment/deleteComment", c -> {
            User u = user(c);
            Comment cm = s.comments.get(lng(c.param));
            if (cm == null) return result(1, "no such comment");
            if (cm.userId != u.id) return result(3, "only the writer can delete it");
            s.comments.remove(cm.id);
            s.replies.values().removeIf(r -> r.commentId == cm.id);
            return result(0, "ok");
        });
        on("comment/report", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            Long id = lng(p, "id");
            Long kind = lng(p, "kind");
            boolean isReply = kind != null && kind == 2;
            if (id == null || (isReply ? !s.replies.containsKey(id) : !s.comments.containsKey(id))) return result(1, "nothing to report");
            if (!isReply) s.comments.get(id).reports++;
            s.reports.add(map("kind", isReply ? "reply" : "comment", "userId", u.id, "id", id, "type", lng(p, "type"), "content", str(p, "content")));
            return result(0, "ok");
        });
        on("comment/commentNoticeRedIcon", c -> user(c).notices.stream().anyMatch(n -> !Boolean.TRUE.equals(n.get("read"))));
        on("comment/readNotices", c -> {
            for (Map<String, Object> n : user(c).notices) n.put("read", true);
            return result(0, "ok");
        });
        on("comment/getNotices", c -> page(newestFirst(user(c).notices), c.param));
    }

    private Map<String, Object> checkText(String content) {
        if (content == null || content.isBlank()) return result(1, "the text is empty");
        for (String word : jsonList(s.seed, "sensitiveWords"))
            if (content.toLowerCase(Locale.ROOT).contains(word)) return result(2, word);
        return null;
    }

    private static Map<String, Object> result(int code, String message) {
        return map("code", code, "message", message);
    }

    private List<Comment> commentsOf(long novelId, User viewer, long sortType) {
        Comparator<Comment> order = sortType == 1 ? Comparator.comparingLong((Comment cm) -> -cm.createdAt)
                : Comparator.comparingInt((Comment cm) -> -cm.starCount()).thenComparingLong(cm -> -cm.createdAt);
        return s.comments.values().stream().filter(cm -> cm.novelId == novelId && (viewer == null || !viewer.blocked.contains(cm.userId)))
                .sorted(order).collect(Collectors.toList());
    }

    private Map<String, Object> commentVo(Comment cm, User viewer) {
        User w = s.users.get(cm.userId);
        long replies = s.replies.values().stream().filter(r -> r.commentId == cm.id).count();
        return map("id", cm.id, "novelId", cm.novelId, "userId", w.id, "userName", w.name, "portrait", avatarUrl(w.id),
                "score", cm.score, "content", cm.content, "createAt", cm.createdAt / 1000, "replayCount", replies, "starCount", cm.starCount(),
                "star", viewer != null && cm.likedBy.contains(viewer.id), "identify", identify(w, cm.byAuthor));
    }

    /** How the app marks a writer: 2 the book's author (red name), 4 a VIP (badge), 1 a reader. */
    private static int identify(User writer, boolean byAuthor) {
        return byAuthor ? 2 : writer.vip() ? 4 : 1;
    }

    private Comment comment(Long id) {
        Comment cm = id == null ? null : s.comments.get(id);
        if (cm == null) throw new ApiError(PARAM, "no such comment");
        return cm;
    }

    /** A notice to a comment's writer: type 0 (from a user) with operation 1 a reply, 3 a like, 4 a like taken back. */
    private void notice(long toUser, User from, int operation, Comment cm, Reply r) {
        User to = s.users.get(toUser);
        if (to == null || to.id == from.id) return;
        to.notices.add(map("id", s.ids.incrementAndGet(), "type", 0, "operation", operation, "userId", from.id,
                "userName", from.name, "portrait", avatarUrl(from.id), "comment", cm.content, "commentId", cm.id, "novelId", cm.novelId,
                "content", r != null ? r.content : null, "replay", r != null ? r.content : null, "createAt", System.currentTimeMillis() / 1000,
                "time", System.currentTimeMillis() / 1000, "read", false));
    }

    // ---------------------------------------------------------------- tasks and check-ins

    private void taskEndpoints() {
        on("task/getCheckInfo", c -> {
            User u = user(c);
            boolean today = u.checkins.contains(State.today());
            int days = cycleDays(u);
            // The seventh day's stars are a VIP reward.
            return map("days", days, "status", today ? 1 : 0, "signDays", streak(u), "checkinSeven", u.vip(), "starList", jsonInts(s.seed, "checkinStars"));
        });
        on("v51_task/checkin", c -> {
            User u = user(c);
            LocalDate today = State.today();
            if (u.checkins.contains(today)) throw new ApiError(ALREADY_DONE, "already checked in today");
            int index = cycleDays(u);
            u.checkins.add(today);
            if (index < 6 || u.vip()) u.stars += jsonInts(s.seed, "checkinStars").get(index);
            if (index < 6 || u.vip()) starRecord(u, 0, "Check-in day " + (index + 1), jsonInts(s.seed, "checkinStars").get(index));
            JsonObject task = task(1);
            addVoucher(u, task.get("kupon").getAsInt(), task.get("kupon_expired").getAsInt(), "Check-in day " + (index + 1));
            return null;
        });
        on("v51_task/gettasklist", c -> {
            User u = user(c);
            List<Object> out = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                out.add(map("id", t.get("id").getAsLong(), "name", t.get("name").getAsString(), "status", taskStatus(u, t),
                        "kupon", t.get("kupon").getAsInt(), "kupon_expired", t.has("kupon_expired") ? t.get("kupon_expired").getAsInt() : 0,
                        "coin", t.get("coin").getAsInt(), "stars", t.get("stars").getAsInt(), "code", t.get("code").getAsString(),
                        "url", null, "remark", null, "extra", 0, "show_num", t.has("showNum") ? t.get("showNum").getAsInt() : 1, "extra_count", u.taskStatus.getOrDefault(taskKey(t) + "#claims", 0)));
            }
            return out;
        });
        on("v51_task/updatetaskstate", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            long id = need(lng(p, "id"));
            JsonObject task = task(id);
            if (task.get("code").getAsString().equals("checkin")) throw new ApiError(PARAM, "check in instead");
            int wanted = need(lng(p, "status")).intValue();
            int now = taskStatus(u, task);
            // Reading time, watched videos and a share from the Tasks tab are kept by the app, which claims those rewards straight away.
            boolean clientTimed = task.has("clientTimed") && task.get("clientTimed").getAsBoolean();
            if (wanted == 1) {
                if (now == 0) u.taskStatus.put(taskKey(task), 1);
            } else if (wanted == 2) {
                if (now == 2) throw new ApiError(ALREADY_DONE, "reward already taken");
                if (now != 1 && !clientTimed) throw new ApiError(PARAM, "the task is not done yet");
                // A task with a showNum is claimed that many times (a day, for a daily one); extra_count counts the claims.
                int claims = u.taskStatus.merge(taskKey(task) + "#claims", 1, Integer::sum);
                u.taskStatus.put(taskKey(task), claims < (task.has("showNum") ? task.get("showNum").getAsInt() : 1) ? 0 : 2);
                int coin = task.get("coin").getAsInt();
                if (coin > 0) {
                    u.coin += coin;
                    income(u, "Task: " + task.get("name").getAsString(), coin);
                }
                u.stars += task.get("stars").getAsInt();
                starRecord(u, 0, "Task: " + task.get("name").getAsString(), task.get("stars").getAsInt());
                addVoucher(u, task.get("kupon").getAsInt(), task.has("kupon_expired") ? task.get("kupon_expired").getAsInt() : 7, "Task: " + task.get("name").getAsString());
            } else {
                throw new ApiError(PARAM, "unknown task status");
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- book stars

    private void starEndpoints() {
        // PagerQuery<Int>: the type (0 income, 1 transfer) travels as its data.
        on("star/getStarDetails", c -> {
            User u = user(c);
            int type = need(lng(obj(c.param), "data")).intValue();
            List<Map<String, Object>> records = u.starRecords.stream().filter(r -> (int) r.get("type") == type).collect(Collectors.toList());
            return page(newestFirst(records), c.param);
        });
    }

    private void starRecord(User u, int type, String description, int stars) {
        if (stars <= 0) return;
        u.starRecords.add(map("time", System.currentTimeMillis() / 1000, "description", description, "stars", stars, "type", type));
    }

    /** 0 = to do, 1 = done and the reward waiting, 2 = reward taken; some tasks are done by the account's own state. */
    private int taskStatus(User u, JsonObject task) {
        int stored = u.taskStatus.getOrDefault(taskKey(task), 0);
        if (stored != 0) return stored;
        switch (task.get("code").getAsString()) {
            case "checkin": return u.checkins.contains(State.today()) ? 2 : 0;
            case "vip": return u.vip() ? 1 : 0;
            default: return 0;
        }
    }

    private JsonObject task(long id) {
        for (JsonElement e : s.seed.getAsJsonArray("tasks")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        throw new ApiError(PARAM, "no such task");
    }

    /** Days checked in within the current run of seven (a run restarts after the seventh day or a missed day). */
    private static int cycleDays(User u) {
        int streak = streak(u);
        if (u.checkins.contains(State.today())) return streak == 0 ? 0 : (streak - 1) % 7 + 1;
        return streak % 7;
    }

    private static String taskKey(JsonObject task) {
        boolean daily = task.has("daily") && task.get("daily").getAsBoolean();
        return task.get("id").getAsLong() + (daily ? "@" + State.today() : "");
    }

    private static int streak(User u) {
        LocalDate day = State.today();
        if (!u.checkins.contains(day)) day = day.minusDays(1);
        int n = 0;
        while (u.checkins.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    // ---------------------------------------------------------------- start-up, app, dialogs, reports

    private void appEndpoints() {
        on("v51_launch/Startup", c -> {
            JsonObject cfg = s.seed.getAsJsonObject("config");
            JsonObject gift = s.seed.getAsJsonObject("registerGift");
            User u = optUser(c);
            return map("readChapterPopLogin", cfg.get("readChapterPopLogin").getAsInt(), "launchPage", cfg.get("launchPage").getAsInt(),
                    "is_vat", cfg.get("is_vat").getAsInt(), "send_diamond", gift.get("coin").getAsInt(), "send_voucher", gift.get("kupon").getAsInt(),
                    "is_auditing", cfg.get("is_auditing").getAsInt(), "vat_intro", cfg.get("vat_intro").getAsString(),
                    "vat_price_intro", cfg.get("vat_price_intro").getAsString(), "is_register_gift", u == null || u.visitor ? 1 : 0,
                    "user_center_grade_id", cfg.get("user_center_grade_id").getAsInt());
        });
        on("app/author", c -> {
            User u = optUser(c);
            long unread = u == null ? 0 : u.notices.stream().filter(n -> !Boolean.TRUE.equals(n.get("read"))).count();
            return map("authorUrl", address.get() + "/page/author", "msgTotal", (int) unread);
        });
        on("invite/inviteconfig", c -> map("status", s.seed.getAsJsonObject("app").get("inviteStatus").getAsInt()));
        on("popup/index", c -> {
            List<Object> out = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            for (JsonElement e : s.seed.getAsJsonArray("popups")) {
                JsonObject p = e.getAsJsonObject();
                Novel n = s.novels.get(p.get("novelId").getAsLong());
                // link 2 opens the book named by link_info.wid; used names the home tabs (types) it may show on.
                out.add(map("id", p.get("id").getAsString(), "image", coverUrl(n), "name", p.get("name").getAsString(), "popType", p.get("popType").getAsInt(),
                        "link", 2, "conditions", map("test_uid", null, "platform", List.of("android"), "used", jsonList(p, "showOn"), "version_and", null, "version_ios", null),
                        "link_info", map("jump", "novelme://zenrivo.com/novelDetail?novelId=" + n.id, "wid", String.valueOf(n.id)),
                        "style_info", map("close", p.get("close").getAsString(), "go", p.get("go").getAsString(), "title", p.get("title").getAsString(), "desc", p.get("desc").getAsString()),
                        "hasPopFlag", false, "readyPopFlag", false, "popLastTime", null,
                        // the time it runs, in seconds, around now
                        "stime", now - 86400 * p.get("startedDaysAgo").getAsLong(), "etime", now + 86400 * p.get("endsInDays").getAsLong()));
            }
            return map("data", out);
        });
        // The rewarded-video ad configs (location "1" is the task center's video row); key is the ad unit id.
        on("ads/getadsinfo", c -> {
            JsonObject ads = s.seed.getAsJsonObject("ads");
            List<Object> out = new ArrayList<>();
            for (JsonElement e : ads.getAsJsonArray("list")) {
                JsonObject a = e.getAsJsonObject();
                out.add(map("id", a.get("id").getAsString(), "sdk_id", "admob", "location_id", a.get("location").getAsString(), "company_id", "google",
                        "show_num", a.get("showNum").getAsInt(), "has_shownum", 0, "type_id", a.get("type").getAsInt(), "key", a.get("unitId").getAsString()));
            }
            return map("interval", ads.get("interval").getAsInt(), "ads_info", out);
        });
        on("app/adEventTrack", c -> {
            Map<String, Object> e = record("app/adeventtrack", optUser(c), c.param);
            return String.valueOf(e.get("id"));
        });
        on("data/actionEvent", c -> {
            record("data/actionevent", optUser(c), c.param);
            return null;
        });
        on("data/userApp", c -> {
            record("data/userapp", user(c), c.param);
            return null;
        });
        on("app/getInitialInfo", c -> {
            JsonObject app = s.seed.getAsJsonObject("app");
            User u = optUser(c);
            boolean unread = u != null && u.notices.stream().anyMatch(n -> !Boolean.TRUE.equals(n.get("read")));
            return map("inviteModuleEnable", app.get("inviteModuleEnable").getAsBoolean(), "inviteMoudleName", "Invite", "inviteName", "Invite friends",
                    "preloadAssets", List.of(), "logoutInterceptChapterLimit", app.get("logoutInterceptChapterLimit").getAsInt(),
                    "vipChapterBuyDiscount", s.seed.get("vipChapterDiscount").getAsFloat(),
                    "props", rewardProps().stream().map(this::propVo).collect(Collectors.toList()), "adverInfoList", List.of(),
                    "redIconList", List.of(map("identify", "notice", "status", unread)));
        });
        on("app/checkUpdate", c -> {
            JsonObject app = s.seed.getAsJsonObject("app");
            long current = number(str(obj(c.param), "versionCode"));
            if (current >= app.get("latestVersionCode").getAsLong()) return null;
            return map("versionCode", app.get("latestVersionCode").getAsLong(), "versionName", app.get("latestVersionName").getAsString(),
                    "updateNote", app.get("updateNote").getAsString(), "forceUpdate", false, "downloadUrl", address.get() + "/page/download");
        });
        on("dialog/getDialogInfo", c -> {
            User u = optUser(c);
            Long location = lng(obj(c.param), "location");
            List<Object> out = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("dialogs")) {
                JsonObject d = e.getAsJsonObject();
                if ((location == null || d.get("location").getAsLong() == location) && (u == null || !u.closedDialogs.contains(d.get("id").getAsLong())))
                    out.add(dialogVo(d));
            }
            return out;
        });
        on("dialog/getDialogInfoById", c -> {
            Long id = lng(c.param);
            for (JsonElement e : s.seed.getAsJsonArray("dialogs")) if (id != null && e.getAsJsonObject().get("id").getAsLong() == id) return dialogVo(e.getAsJsonObject());
            throw new ApiError(PARAM, "no such dialog");
        });
    }

    // ---------------------------------------------------------------- the writer studio: works and their chapters

    static final int NOVEL_NOT_SIGNED = 1;          // ResultEnum.NovelNotSigned
    static final int WORD_COUNT_NOT_ENOUGH = 2;     // ResultEnum.NovelWordCountNotEnough
    static final int SIGN_WORDS_NOT_ENOUGH = 8;     // ResultEnum.NovelSignWordCountNotEnough
    static final int AUTHOR_NOT_MATCH = 204;        // ResultEnum.authorNotMatch
    static final int CHAPTER_CANT_RELEASE = 313;    // ResultEnum.chapterCantRelease
    static final int REPEAT_REQUEST = 337;          // ResultEnum.cantRepeatRequest
    /** Published words a work needs to apply for signing, and to apply for payment. */
    static final int SIGN_WORDS = 100, CHARGE_WORDS = 1000;

    private void writerEndpoints() {
        on("author/novel/addMyNovel", c -> {
            User u = user(c);
            JsonObject p = obj(c.param);
            State.Work w = new State.Work();
            w.id = s.ids.incrementAndGet();
            w.userId = u.id;
            w.name = need(str(p, "name"));
            w.brief = str(p, "brief");
            w.coverUrl = str(p, "coverUrl");
            Long type = lng(p, "typeId");
            w.typeId = type != null && s.categories.containsKey(type) ? type : s.categories.keySet().iterator().next();
            w.createdAt = w.updatedAt = System.currentTimeMillis();
            s.works.put(w.id, w);
            return w.id;
        });
        on("author/novel/getNovelDetailById", c -> workVo(work(user(c), lng(c.param))));
        on("author/novel/isSatisfyApplyCharge", c -> {
            State.Work w = work(user(c), lng(c.param));
            // An application under review is not sent again (applyCharge would refuse it): the writer is told so.
            if (w.chargeStatus == 1) return result(REPEAT_REQUEST, "Your payment application is under review.");
            if (w.signApplyStatus != 2) return result(NOVEL_NOT_SIGNED, "This novel is not signed");
            if (publishedWords(w) < CHARGE_WORDS) return result(WORD_COUNT_NOT_ENOUGH, "Novel word count not enough");
            return result(0, "ok");
        });
        on("author/novel/applySign", c -> {
            State.Work w = work(user(c), lng(c.param));
            if (w.signApplyStatus == 1 || w.signApplyStatus == 2) throw new ApiError(REPEAT_REQUEST, "can not repeat request");
            if (publishedWords(w) < SIGN_WORDS) throw new ApiError(SIGN_WORDS_NOT_ENOUGH, "A work needs " + SIGN_WORDS + " published words to apply for signing.");
            // The rule that decides an application, at once: a work with SIGN_WORDS published words is signed; the writer is told.
            w.signApplyStatus = 2;
            shelve(w);
            notifyWriter(w.userId, "Your work \"" + w.name + "\" is signed.");
            return map("id", w.id, "signApplyStatus", w.signApplyStatus, "alreadyReleaseWordCount", publishedWords(w),
                    "signApplyTime", System.currentTimeMillis() / 1000);
        });
        on("author/chapter/addChapter", c -> newWorkChapter(c, 0).id);
        on("author/chapter/addAndReleaseChapter", c -> {
            shelve(s.works.get(newWorkChapter(c, 2).workId));
            return null;
        });
        on("author/chapter/getAllChapterByArticleId", c -> {
            JsonObject q = obj(obj(c.param).get("data"));
            State.Work w = work(user(c), lng(q, "novelId"));
            return chapterPage(w, w.chapterIds, lng(q, "status"), c.param);
        });
        on("author/chapter/releaseChapter", c -> {
            User u = user(c);
            State.WorkChapter ch = s.workChapters.get(lng(c.param));
            if (ch == null) throw new ApiError(PARAM, "no such chapter");
            State.Work w = work(u, ch.workId);
            // A draft is published; so is a published chapter's saved draft (its edit), in the chapter's place.
            boolean edit = ch.status == 2 && ch.draftContent != null;
            if ((ch.status != 0 && !edit) || (edit ? ch.draftContent : ch.content).trim().isEmpty()) {
                throw new ApiError(CHAPTER_CANT_RELEASE, "This chapter can not release");
            }
            if (edit) {
                ch.name = ch.draftName;
                ch.content = ch.draftContent;
                ch.draftName = ch.draftContent = null;
            }
            ch.status = 2;
            ch.releasedAt = System.currentTimeMillis();
            shelve(w);
            return null;
        });
        on("author/chapter/modifyChapterSort", c -> {
            JsonObject p = obj(c.param);
            State.Work w = work(user(c), lng(p, "novelId"));
            List<Long> order = longs(p.get("chapterIdList"));
            if (order.isEmpty() || !w.chapterIds.containsAll(order) || new java.util.HashSet<>(order).size() != order.size()) {
                throw new ApiError(PARAM, "the chapters are not this work's");
            }
            // The chapters named take, in the order given, the places they held among the work's chapters.
            List<Integer> places = new ArrayList<>();
            for (int i = 0; i < w.chapterIds.size(); i++) if (order.contains(w.chapterIds.get(i))) places.add(i);
            for (int i = 0; i < places.size(); i++) w.chapterIds.set(places.get(i), order.get(i));
            w.updatedAt = System.currentTimeMillis();
            shelve(w);
            return null;
        });
        // A chapter's text is served under its key; a published chapter's saved draft under the draft address.
        on("author/chapter/getChapterDetailById", c -> {
            State.WorkChapter ch = workChapter(user(c), lng(c.param));
            String base = address.get() + "/content/work/" + ch.id;
            return map("id", ch.id, "novelId", ch.workId, "sort", (long) s.works.get(ch.workId).chapterIds.indexOf(ch.id) + 1, "name", ch.name,
                    "contentUrl", base + ".txt?key=" + ch.key, "draftContentUrl", ch.draftContent != null ? base + ".draft.txt?key=" + ch.key : null,
                    "draftName", ch.draftName, "status", ch.status, "locked", false, "charge", false);
        });
        // A draft's name and text are replaced; a published chapter keeps its text and gets the draft beside it.
        on("author/chapter/modifyChapter", c -> {
            JsonObject p = obj(c.param);
            State.WorkChapter ch = workChapter(user(c), lng(p, "chapterId"));
            String name = need(str(p, "name")), content = str(p, "content") != null ? str(p, "content") : "";
            if (ch.status == 0) {
                ch.name = name;
                ch.content = content;
            } else {
                ch.draftName = name;
                ch.draftContent = content;
            }
            ch.editAt = s.works.get(ch.workId).updatedAt = System.currentTimeMillis();
            return ch.id;
        });
        on("author/chapter/getAllOnDraftChapterList", c -> {
            State.Work w = work(user(c), lng(obj(obj(c.param).get("data")), "novelId"));
            return chapterPage(w, w.chapterIds, 0L, c.param);
        });
        // Deleted chapters go to the work's recycle bin; a published chapter stays where readers find it.
        on("author/chapter/deleteChapterList", c -> {
            User u = user(c);
            List<State.WorkChapter> chapters = new ArrayList<>();
            for (long id : longs(c.param)) chapters.add(workChapter(u, id));
            for (State.WorkChapter ch : chapters) if (ch.status == 2) throw new ApiError(PARAM, "a published chapter can not be deleted");
            for (State.WorkChapter ch : chapters) {
                State.Work w = s.works.get(ch.workId);
                if (w.chapterIds.remove(ch.id)) w.trashIds.add(ch.id);
                w.updatedAt = System.currentTimeMillis();
            }
            return null;
        });
        on("author/chapter/getChapterListFomTrash", c -> {
            State.Work w = work(user(c), lng(obj(c.param).get("data")));
            return chapterPage(w, w.trashIds, null, c.param);
        });
        // A restored chapter comes back as the work's newest.
        on("author/chapter/restoreChapterFromTrash", c -> {
            State.WorkChapter ch = workChapter(user(c), lng(c.param));
            State.Work w = s.works.get(ch.workId);
            if (!w.trashIds.remove(ch.id)) throw new ApiError(PARAM, "the chapter is not in the recycle bin");
            w.chapterIds.add(ch.id);
            w.updatedAt = System.currentTimeMillis();
            return null;
        });
    }

    /** The user's own work of that id. */
    private State.Work work(User u, Long id) {
        State.Work w = id == null ? null : s.works.get(id);
        if (w == null) throw new ApiError(NOVEL_NOT_EXIST, "this novel not exist");
        if (w.userId != u.id) throw new ApiError(AUTHOR_NOT_MATCH, "The novel and author is not match");
        return w;
    }

    /** The chapter of that id in one of the user's works. */
    private State.WorkChapter workChapter(User u, Long id) {
        State.WorkChapter ch = id == null ? null : s.workChapters.get(id);
        if (ch == null) throw new ApiError(PARAM, "no such chapter");
        work(u, ch.workId);
        return ch;
    }

    /** One page of the chapters [ids] of the work (those of that status, if one is given), newest first. */
    private Map<String, Object> chapterPage(State.Work w, List<Long> ids, Long status, JsonElement pager) {
        List<Object> out = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            State.WorkChapter ch = s.workChapters.get(ids.get(i));
            if (status == null || ch.status == status) out.add(workChapterVo(w, ch));
        }
        return map("list", page(out, pager), "total", out.size());
    }

    private State.WorkChapter newWorkChapter(Call c, int status) {
        JsonObject p = obj(c.param);
        State.Work w = work(user(c), lng(p, "novelId"));
        State.WorkChapter ch = new State.WorkChapter();
        ch.id = s.ids.incrementAndGet();
        ch.key = Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(ch.id * 7919);
        ch.workId = w.id;
        ch.name = need(str(p, "name"));
        ch.content = str(p, "content") != null ? str(p, "content") : "";
        if (status == 2 && ch.wordCount() == 0) throw new ApiError(CHAPTER_CANT_RELEASE, "This chapter can not release");
        ch.status = status;
        ch.createdAt = ch.editAt = w.updatedAt = System.currentTimeMillis();
        if (status == 2) ch.releasedAt = ch.createdAt;
        s.workChapters.put(ch.id, ch);
        w.chapterIds.add(ch.id);
        return ch;
    }

    /**
     * A signed work with published chapters is a book in the store under the work's id, by the writer (its
     * author entry): its chapters are the published ones in the work's order, under their own ids and keys,
     * free. Each change to a work calls this, so the readers' copy follows the work; the book's counts
     * (reads, gifts, shelf) stay.
     */
    private void shelve(State.Work w) {
        List<State.WorkChapter> published = new ArrayList<>();
        for (long id : w.chapterIds) if (s.workChapters.get(id).status == 2) published.add(s.workChapters.get(id));
        if (w.signApplyStatus != 2 || published.isEmpty() || !s.authors.containsKey(w.userId)) return;
        Novel n = s.novels.computeIfAbsent(w.id, id -> new Novel());
        n.id = w.id;
        n.authorId = w.userId;
        n.typeId = w.typeId;
        n.name = w.name;
        n.brief = w.brief != null ? w.brief : "";
        n.completed = w.completedStatus == 1;
        n.onShelf = true;
        n.updatedAt = w.updatedAt;
        n.chapterIds.clear();
        for (State.WorkChapter wc : published) {
            Chapter ch = s.chapters.computeIfAbsent(wc.id, id -> new Chapter());
            ch.id = wc.id;
            ch.novelId = n.id;
            ch.sort = n.chapterIds.size() + 1;
            ch.name = wc.name;
            ch.text = wc.content;
            ch.key = wc.key;
            ch.updatedAt = wc.releasedAt;
            n.updatedAt = Math.max(n.updatedAt, ch.updatedAt);
            n.chapterIds.add(ch.id);
        }
    }

    private long publishedWords(State.Work w) {
        long words = 0;
        for (long id : w.chapterIds) {
            State.WorkChapter ch = s.workChapters.get(id);
            if (ch.status == 2) words += ch.wordCount();
        }
        return words;
    }

    private Map<String, Object> workVo(State.Work w) {
        int published = 0, drafts = 0;
        String latest = null;
        for (long id : w.chapterIds) {
            State.WorkChapter ch = s.workChapters.get(id);
            if (ch.status == 2) {
                published++;
                latest = ch.name;
            } else {
                drafts++;
            }
        }
        return map("id", w.id, "authorId", w.userId, "name", w.name, "brief", w.brief,
                "coverUrl", w.coverUrl != null ? w.coverUrl : address.get() + "/img/work/" + w.id + ".png",
                "chapterNum", published, "allChapterNum", w.chapterIds.size(), "draftChapterCount", drafts,
                "totalWordCount", publishedWords(w), "typeName", s.categories.get(w.typeId).name, "latestChapter", latest,
                "updatedAt", w.updatedAt / 1000, "status", published > 0 ? 1 : 0, "completedStatus", w.completedStatus, "chargeStatus", w.chargeStatus,
                "signApplyStatus", w.signApplyStatus, "inCompetition", w.competitionType != null, "ntwCompetitionType", w.competitionType);
    }

    private Map<String, Object> workChapterVo(State.Work w, State.WorkChapter ch) {
        return map("id", ch.id, "novelId", w.id, "name", ch.name, "sort", w.chapterIds.indexOf(ch.id) + 1,
                "createdAt", ch.createdAt / 1000, "editAt", ch.editAt / 1000, "releasedAt", ch.releasedAt / 1000,
                "realWordCount", ch.wordCount(), "status", ch.status);
    }

    private Map<String, Object> dialogVo(JsonObject d) {
        long id = d.get("id").getAsLong();
        return map("id", id, "title", d.get("title").getAsString(), "linkUri", d.get("link").getAsString(),
                "contentUri", address.get() + "/page/dialog/" + id, "showStyle", d.get("showStyle").getAsInt(),
                "contentHeight", d.get("contentHeight").getAsInt(), "location", d.get("location").getAsInt());
    }

    private Map<String, Object> record(String kind, User u, JsonElement param) {
        Map<String, Object> e = map("kind", kind, "id", s.ids.incrementAndGet(), "userId", u == null ? null : u.id,
                "param", param == null ? null : param.toString(), "time", System.currentTimeMillis());
        s.events.add(e);
        return e;
    }

    // ---------------------------------------------------------------- views shared by several endpoints

    private Map<String, Object> novelVo(Novel n, User u) {
        State.Author a = s.authors.get(n.authorId);
        long[] shelf = u == null ? null : u.shelf.get(n.id);
        Long lastRead = u == null ? null : u.history.get(n.id);
        long rewardUsers = s.gifts.stream().filter(g -> g.novelId == n.id).map(g -> g.userId).distinct().count();
        List<Object> portraits = s.gifts.stream().filter(g -> g.novelId == n.id).map(g -> g.userId).distinct().limit(3)
                .map(id -> map("portrait", avatarUrl(id), "userId", id)).collect(Collectors.toList());
        boolean charged = n.chapterIds.stream().anyMatch(id -> s.chapters.get(id).price > 0);
        return map("id", n.id, "name", n.name, "coverUrl", coverUrl(n), "authorName", a.name, "authorPortrait", avatarUrl(a.id),
                "author_id", String.valueOf(a.id), "authorId", a.id, "typeId", n.typeId, "typeName", s.categories.get(n.typeId).name,
                "score", (float) n.score, "scoreRate", String.format(Locale.ROOT, "%.1f", n.score), "akuScore", (float) n.score,
                "ugc", false, "brief", n.brief, "tags", n.tags.stream().map(t -> map("name", t)).collect(Collectors.toList()),
                "enableReward", true, "rewardTimes", n.rewardTimes, "rewardUsers", rewardUsers, "rewardMoney", n.rewardMoney,
                "rewardUserPortrait", portraits, "channel", s.categories.get(n.typeId).channel, "free", !charged, "freeTime", 0,
                "charged", charged, "shelved", shelf != null, "competition", false, "ntwRank", 0, "stars", (int) n.stars,
                "completed", n.completed, "status", n.completed ? 1 : 0, "lastUpdateTime", n.updatedAt / 1000, "updatedAt", n.updatedAt / 1000,
                "signed", true, "updated", shelf != null && n.updatedAt > shelf[1], "wordCount", wordCount(n), "realWordCount", wordCount(n),
                "totalChapters", (long) n.chapterIds.size(), "lastReadChapter", lastRead, "readTimes", (int) n.readTimes,
                "collectNum", (int) n.collectNum,
                "userId", a.id); // the author's id, which the book detail hands to the author page
    }

    private Map<String, Object> chapterVo(Chapter ch, User u) {
        Novel n = s.novels.get(ch.novelId);
        int index = n.chapterIds.indexOf(ch.id);
        long before = 0;
        for (int i = 0; i < index; i++) before += s.chapters.get(n.chapterIds.get(i)).wordCount();
        boolean readable = readable(u, ch);
        String base = address.get() + "/content/" + ch.id;
        int firstCharged = 0;
        for (long id : n.chapterIds) if (firstCharged == 0 && s.chapters.get(id).price > 0) firstCharged = s.chapters.get(id).sort;
        return map("id", ch.id, "sort", (long) ch.sort, "name", ch.name, "novelId", n.id,
                "preId", index > 0 ? n.chapterIds.get(index - 1) : null, "nextId", index < n.chapterIds.size() - 1 ? n.chapterIds.get(index + 1) : null,
                "size", (long) ch.text.getBytes(StandardCharsets.UTF_8).length, "preTotalWordCount", before,
                "realWordCount", (long) ch.wordCount(), "wordCount", (long) ch.wordCount(),
                "price", price(u, ch), "orignPrice", ch.price, "addCoin", 0, "coin", ch.price > 0, "lastUpdateTime", ch.updatedAt / 1000,
                "timeLimitFree", false, "charge", ch.price > 0 ? 1 : 0, "charge_index", firstCharged,
                "chargeStatus", ch.price == 0 ? 0 : u != null && u.unlocked.contains(ch.id) ? 2 : 1, "locked", 0,
                "contentUrl", readable ? base + ".txt?key=" + ch.key : null, "encryContentUrl", readable ? base + ".enc?key=" + ch.key : null,
                "shortContentUrl", base + ".short",
                "autoBuy", u != null && (u.autoBuyAll || u.autoBuyNovels.contains(n.id)));
    }

    private Map<String, Object> recList(Novel n, String recId) {
        State.Author a = s.authors.get(n.authorId);
        String type = s.categories.get(n.typeId).name;
        List<Object> tagList = new ArrayList<>();
        for (int i = 0; i < n.tags.size(); i++) tagList.add(map("id", String.valueOf(i + 1), "tag", n.tags.get(i)));
        return map("id", String.valueOf(n.id), "novel_id", String.valueOf(n.id), "name", n.name, "novel_name", n.name, "title", n.name,
                "author", a.name, "author_id", String.valueOf(a.id), "cover_url", coverUrl(n), "recimg", coverUrl(n), "rec_img", coverUrl(n),
                "h_cover", coverUrl(n), "description", n.brief, "intro", n.brief, "brief", n.brief, "sortname", type, "sort_name", type,
                "type_id", String.valueOf(n.typeId), "total_chapter", String.valueOf(n.chapterIds.size()),
                "total_word_count", String.valueOf(wordCount(n)), "real_total_word_count", String.valueOf(wordCount(n)),
                "is_finish", n.completed ? "1" : "0", "is_finish_str", n.completed ? "Completed" : "Ongoing",
                "completed_status", n.completed ? "1" : "0", "score", String.format(Locale.ROOT, "%.1f", n.score),
                "aku_score", String.format(Locale.ROOT, "%.1f", n.score), "view_num", String.valueOf(n.readTimes),
                "channel", String.valueOf(s.categories.get(n.typeId).channel), "tag_list", tagList,
                "tag", n.tags.stream().map(t -> map("name", t)).collect(Collectors.toList()), "rec_id", recId,
                "updated_at", String.valueOf(n.updatedAt / 1000), "last_update_time", String.valueOf(n.updatedAt / 1000), "is_show", true,
                // advertise_type "1": the item opens the book (readflag "0": its detail page, not the reader)
                "advertise_type", "1", "advertise_data", map("novel_id", String.valueOf(n.id), "readflag", "0"));
    }

    private Map<String, Object> recommend(String recId, String title, List<Novel> novels) {
        return map("rec_info", map("rec_id", recId, "id", recId, "title", title, "num", String.valueOf(novels.size())),
                "rec_list", novels.stream().map(n -> recList(n, recId)).collect(Collectors.toList()));
    }

    private String coverUrl(Novel n) {
        return address.get() + "/img/cover/" + n.id + ".png";
    }

    private String avatarUrl(long id) {
        return address.get() + "/img/avatar/" + id + ".png";
    }

    private long wordCount(Novel n) {
        return n.chapterIds.stream().mapToLong(id -> s.chapters.get(id).wordCount()).sum();
    }

    /** The read page's price-selection dialog (the seed's dialog at location 2), sent with a pay option the coins don't cover. */
    private Object topUpDialog() {
        for (JsonElement e : s.seed.getAsJsonArray("dialogs")) if (e.getAsJsonObject().get("location").getAsLong() == 2) return dialogVo(e.getAsJsonObject());
        return null;
    }

    private boolean readable(User u, Chapter ch) {
        return ch.price == 0 || (u != null && u.unlocked.contains(ch.id));
    }

    private int price(User u, Chapter ch) {
        return u != null && u.vip() ? Math.round(ch.price * s.seed.get("vipChapterDiscount").getAsFloat()) : ch.price;
    }

    private List<Novel> onShelf() {
        return s.novels.values().stream().filter(n -> n.onShelf).collect(Collectors.toList());
    }

    private Novel shelvedNovel(Long id) {
        Novel n = id == null ? null : s.novels.get(id);
        if (n == null) throw new ApiError(NOVEL_NOT_EXIST, "this novel does not exist");
        if (!n.onShelf) throw new ApiError(NOVEL_NOT_SHELF, "this novel is off the shelf");
        return n;
    }

    private Chapter chapter(Long id) {
        Chapter ch = id == null ? null : s.chapters.get(id);
        if (ch == null) throw new ApiError(PARAM, "no such chapter");
        return ch;
    }

    private static Comparator<Novel> by(ToDoubleFunction<Novel> stat) {
        return Comparator.comparingDouble(stat).reversed();
    }

    // ---------------------------------------------------------------- request helpers

    private User user(Call c) {
        User u = s.userOfToken(c.token);
        if (u == null) throw new ApiError(UNAUTHORIZED, c.token == null || c.token.isEmpty() ? "token missing" : "token invalid");
        return u;
    }

    private User optUser(Call c) {
        return s.userOfToken(c.token);
    }

    /** One page of a list by the request's PagerQuery (current from 1, pageSize); a current below 1 asks for all. */
    private static <T> List<T> page(List<T> all, JsonElement pager) {
        JsonObject p = obj(pager);
        int current = p.has("current") ? p.get("current").getAsInt() : 1;
        if (current < 1) return new ArrayList<>(all);
        int size = p.has("pageSize") ? Math.max(1, p.get("pageSize").getAsInt()) : 10;
        int from = (current - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records) {
        List<Map<String, Object>> out = new ArrayList<>(records);
        java.util.Collections.reverse(out);
        return out;
    }

    private static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arr(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<Long> longs(JsonElement e) {
        List<Long> out = new ArrayList<>();
        for (JsonElement x : arr(e)) if (!x.isJsonNull()) out.add(x.getAsLong());
        return out;
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String str(JsonObject o, String key) {
        return str(o.get(key));
    }

    private static Long lng(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    private static Long lng(JsonObject o, String key) {
        return lng(o.get(key));
    }

    private static <T> T need(T value) {
        if (value == null || (value instanceof String && ((String) value).isEmpty())) throw new ApiError(PARAM, "parameter missing");
        return value;
    }

    static long number(String s) {
        try {
            return Long.parseLong(s == null ? "" : s.replaceAll("\\.png$", "").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static List<String> jsonList(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    private static List<Integer> jsonInts(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsInt());
        return out;
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }
}
