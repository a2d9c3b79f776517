package com.zenrivo.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the backend stand-in (test sources): the server's state, kept in memory and seeded from
 * seed.json beside this class. Callers hold the lock of this object while they read or change it.
 */
final class State {
    static final long DAY = 24L * 3600 * 1000;

    final JsonObject seed;
    final Map<Long, Category> categories = new LinkedHashMap<>();
    final Map<Long, Author> authors = new LinkedHashMap<>();
    final Map<Long, Novel> novels = new LinkedHashMap<>();
    final Map<Long, Chapter> chapters = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    /** Sign-in identity ("device:…", "google:…", "facebook:…") to user id. */
    final Map<String, Long> accounts = new HashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Reply> replies = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Gift> gifts = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    /** Everything the app reports without expecting an answer: action events, ad events, stats calls, dialogs shown. */
    final List<Map<String, Object>> events = new ArrayList<>();
    /** The text messages the server "sent": phone number to the last verification code. */
    final Map<String, String> smsOutbox = new HashMap<>();
    final AtomicLong ids = new AtomicLong(1000);
    /** The writer studio: the works the users write and their chapters. */
    final Map<Long, Work> works = new LinkedHashMap<>();
    final Map<Long, WorkChapter> workChapters = new LinkedHashMap<>();
    /** The pictures the writer studio uploaded, by the key in their address. */
    final Map<String, byte[]> pictures = new HashMap<>();

    State() {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject();
            Category c = new Category();
            c.id = o.get("id").getAsLong();
            c.name = o.get("name").getAsString();
            c.channel = o.get("channel").getAsInt();
            categories.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("authors")) {
            JsonObject o = e.getAsJsonObject();
            Author a = new Author();
            a.id = o.get("id").getAsLong();
            a.name = o.get("name").getAsString();
            a.brief = o.get("brief").getAsString();
            authors.put(a.id, a);
        }
        int free = seed.get("freeChapters").getAsInt();
        JsonArray prices = seed.getAsJsonArray("chapterPrices");
        for (JsonElement e : seed.getAsJsonArray("novels")) {
            JsonObject o = e.getAsJsonObject();
            Novel n = new Novel();
            n.id = o.get("id").getAsLong();
            n.authorId = o.get("authorId").getAsLong();
            n.typeId = o.get("typeId").getAsLong();
            n.name = o.get("name").getAsString();
            n.brief = o.get("brief").getAsString();
            for (JsonElement t : o.getAsJsonArray("tags")) n.tags.add(t.getAsString());
            n.completed = o.get("completed").getAsBoolean();
            n.onShelf = o.get("onShelf").getAsBoolean();
            n.score = o.get("score").getAsDouble();
            n.readTimes = o.get("readTimes").getAsLong();
            n.collectNum = o.get("collectNum").getAsLong();
            n.stars = o.get("stars").getAsLong();
            n.updatedAt = o.get("updatedAt").getAsLong();
            int sort = 0;
            for (JsonElement ce : o.getAsJsonArray("chapters")) {
                JsonArray pair = ce.getAsJsonArray();
                Chapter c = new Chapter();
                c.sort = ++sort;
                c.id = n.id * 1000 + sort;
                c.novelId = n.id;
                c.name = pair.get(0).getAsString();
                c.text = pair.get(1).getAsString();
                c.price = sort <= free ? 0 : prices.get((sort - free - 1) % prices.size()).getAsInt();
                c.key = Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(c.id * 7919);
                c.updatedAt = n.updatedAt - (o.getAsJsonArray("chapters").size() - sort) * DAY;
                chapters.put(c.id, c);
                n.chapterIds.add(c.id);
            }
            novels.put(n.id, n);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            User writer = newUser(o.get("userName").getAsString(), false);
            Comment c = new Comment();
            c.id = ids.incrementAndGet();
            c.novelId = o.get("novelId").getAsLong();
            c.userId = writer.id;
            c.score = o.get("score").getAsInt();
            c.content = o.get("content").getAsString();
            c.createdAt = o.get("createdAt").getAsLong();
            c.baseStars = o.get("starCount").getAsInt();
            c.byAuthor = o.has("byAuthor") && o.get("byAuthor").getAsBoolean();
            comments.put(c.id, c);
        }
    }

    User newUser(String name, boolean visitor) {
        User u = new User();
        u.id = ids.incrementAndGet();
        u.name = name != null ? name : (visitor ? "Guest" : "Reader") + u.id;
        u.visitor = visitor;
        u.registeredAt = System.currentTimeMillis();
        users.put(u.id, u);
        return u;
    }

    String issueToken(User u) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    User userOfToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    static LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    static final class Category {
        long id;
        String name;
        int channel;
    }

    static final class Author {
        long id;
        String name;
        String brief;
        /** A writer's: the phone given at registration; the identity form sent (null until then) and its status (0 none, 2 under review). */
        String phone;
        JsonObject authentication;
        int authenticationStatus;
        /** A writer's notifications (what happened to the works), oldest first. */
        final List<Map<String, Object>> notifications = new ArrayList<>();
    }

    static final class Novel {
        long id, authorId, typeId;
        String name, brief;
        final List<String> tags = new ArrayList<>();
        boolean completed, onShelf;
        double score;
        long readTimes, collectNum, stars, updatedAt;
        long rewardMoney, rewardTimes;
        final List<Long> chapterIds = new ArrayList<>();
    }

    static final class Chapter {
        long id, novelId, updatedAt;
        int sort, price;
        String name, text;
        /** Part of the content addresses, so that only those handed a chapter's address can read it. */
        String key;

        int wordCount() {
            return text.trim().split("\\s+").length;
        }
    }

    static final class Voucher {
        long id;
        int amount, left;
        long start, end;
        String description;
    }

    static final class User {
        long id;
        String name, phone, gender = "0", fcmToken, activeChannel;
        boolean visitor, locked, autoBuyAll;
        long registeredAt, vipExpireAt;
        byte[] portrait;
        int coin, stars, rechargeTimes;
        final List<Voucher> vouchers = new ArrayList<>();
        final Set<Long> unlocked = new LinkedHashSet<>();
        final Set<Long> autoBuyNovels = new HashSet<>();
        /** Novel id to the time it was put on the shelf (newest last) and the time it was last opened from there. */
        final Map<Long, long[]> shelf = new LinkedHashMap<>();
        /** Novel id to the chapter last read. */
        final Map<Long, Long> history = new LinkedHashMap<>();
        final List<Map<String, Object>> bookmarks = new ArrayList<>();
        final List<Long> blocked = new ArrayList<>();
        final List<LocalDate> checkins = new ArrayList<>();
        /** Task id (with the day, for daily tasks) to its status. */
        final Map<String, Integer> taskStatus = new HashMap<>();
        final List<Map<String, Object>> consumeRecords = new ArrayList<>();
        final List<Map<String, Object>> incomeRecords = new ArrayList<>();
        final List<Map<String, Object>> voucherRecords = new ArrayList<>();
        final List<Map<String, Object>> notices = new ArrayList<>();
        final Map<Long, Integer> votes = new HashMap<>();
        /** Book-star records (time, description, stars, type: 0 income, 1 transfer), oldest first. */
        final List<Map<String, Object>> starRecords = new ArrayList<>();
        final Set<Long> closedDialogs = new HashSet<>();
        final Set<String> readRewards = new HashSet<>();
        final List<Long> codeRequests = new ArrayList<>();

        boolean vip() {
            return vipExpireAt > System.currentTimeMillis();
        }

        int kupon() {
            long now = System.currentTimeMillis();
            int sum = 0;
            for (Voucher v : vouchers) if (v.end > now) sum += v.left;
            return sum;
        }
    }

    static final class Comment {
        long id, novelId, userId, createdAt;
        /** Score 0-10. */
        int score;
        boolean byAuthor;
        String content;
        /** Likes the seed gives it, besides those of the users here. */
        int baseStars;
        final Set<Long> likedBy = new LinkedHashSet<>();
        int reports;

        int starCount() {
            return baseStars + likedBy.size();
        }
    }

    static final class Reply {
        long id, commentId, userId, createdAt;
        String content;
    }

    static final class Order {
        String orderId;
        long userId, createdAt;
        String kind, identify, description;
        long priceId, grossAmount, novelId;
        Long chapterId;
        boolean paid;
        String payChannel;
    }

    static final class Gift {
        long userId, novelId, propId, createdAt;
        Long chapterId;
        int coins, money;
    }

    /** A work a user writes; its chapters in reading order. */
    static final class Work {
        long id, userId, typeId, createdAt, updatedAt;
        String name, brief;
        /** Sign application: 0 none, 1 under review, 2 signed, 3 refused. */
        int signApplyStatus;
        /** The cover given (null: the placeholder), 1 when completed; the charge application (status 1 under review) and the competition entered. */
        String coverUrl;
        int completedStatus, chargeStatus;
        JsonObject chargeApplication;
        Integer competitionType;
        final List<Long> chapterIds = new ArrayList<>();
        /** The chapters deleted into the work's recycle bin, in the order deleted. */
        final List<Long> trashIds = new ArrayList<>();
    }

    static final class WorkChapter {
        long id, workId, createdAt, editAt, releasedAt;
        /** key: in the addresses of the chapter's text; draftName, draftContent: the saved draft of a published chapter. */
        String name, content, key, draftName, draftContent;
        /** 0 draft, 2 published. */
        int status;

        int wordCount() {
            return content.trim().isEmpty() ? 0 : content.trim().split("\\s+").length;
        }
    }
}
