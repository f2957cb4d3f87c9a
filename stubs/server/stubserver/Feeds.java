package stubserver;

import com.ixdevex.uplive.proto.DynamicTopicOuterClass.DynamicTopic;
import com.ixdevex.uplive.proto.Feed.Comment;
import com.ixdevex.uplive.proto.Feed.Media;
import com.ixdevex.uplive.proto.Feed.Post;
import com.ixdevex.uplive.proto.Feed.Request;
import com.ixdevex.uplive.proto.Feed.Response;
import com.ixdevex.uplive.proto.Feed.User;
import com.ixdevex.uplive.proto.ResultResponse.Code;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stub server's feed: posts with their media, topic and author, likes with the likers,
 * comments, topics, and the videos users publish, which it keeps and serves under /media/.
 * Seed authors, topics and posts come from stubs/server/data/feeds.txt.
 */
class Feeds {

    private static class Item {
        long rid;
        long uid;
        String text;
        long topicId;
        int duration;
        int clipStart;
        final List<Media> media = new ArrayList<>();
        final Set<Long> likers = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    private final Map<Long, DynamicTopic> topics = new LinkedHashMap<>();
    private final List<Item> posts = new ArrayList<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private StubServer server;

    void install(StubServer server) throws IOException {
        this.server = server;
        seed();
        server.command("TopicList", (body, uid) -> {
            Response.Builder answer = Response.newBuilder();
            for (DynamicTopic topic : topics.values()) {
                answer.addTopics(topic(topic.getId()));
            }
            return answer.build();
        });
        server.command("FeedList", (body, uid) -> {
            Request r = Request.parseFrom(body);
            Response.Builder answer = Response.newBuilder();
            List<Item> list = new ArrayList<>(posts);
            if (r.getType() == 0) {
                list.sort(Comparator.comparingInt((Item item) -> -item.likers.size()));
            }
            for (Item item : list) {
                if ((r.getType() != 2 || item.uid == r.getUid()) && (r.getType() != 3 || item.topicId == r.getTopicId())) {
                    answer.addPosts(post(item, uid));
                }
            }
            return answer.build();
        });
        server.command("FeedDetails", (body, uid) -> {
            Item item = find(Request.parseFrom(body).getRid());
            return item == null ? Response.newBuilder().setCode(Code.SC_PARAM_ERROR).build()
                    : Response.newBuilder().addPosts(post(item, uid)).addAllComments(item.comments).build();
        });
        server.command("FeedLikes", (body, uid) -> {
            Item item = find(Request.parseFrom(body).getRid());
            Response.Builder answer = Response.newBuilder().setCode(item == null ? Code.SC_PARAM_ERROR : Code.SC_SUCCESS);
            for (long liker : item == null ? new LinkedHashSet<Long>() : item.likers) {
                answer.addUsers(user(liker));
            }
            return answer.build();
        });
        server.command("FeedLike", (body, uid) -> {
            Request r = Request.parseFrom(body);
            Item item = find(r.getRid());
            Code code = uid == 0 ? Code.SC_SESSION_INVALID : item == null ? Code.SC_PARAM_ERROR : Code.SC_SUCCESS;
            if (code != Code.SC_SUCCESS) {
                return Response.newBuilder().setCode(code).build();
            }
            if (r.getLike()) {
                item.likers.add(uid);
            } else {
                item.likers.remove(uid);
            }
            return Response.newBuilder().addPosts(post(item, uid)).build();
        });
        server.command("FeedComment", (body, uid) -> {
            Request r = Request.parseFrom(body);
            Item item = find(r.getRid());
            Code code = uid == 0 ? Code.SC_SESSION_INVALID : item == null || r.getText().trim().isEmpty() || r.getText().length() > 140
                    ? Code.SC_PARAM_ERROR : Code.SC_SUCCESS;
            if (code != Code.SC_SUCCESS) {
                return Response.newBuilder().setCode(code).build();
            }
            item.comments.add(Comment.newBuilder().setUser(user(uid)).setText(r.getText().trim()).build());
            return Response.newBuilder().addPosts(post(item, uid)).addAllComments(item.comments).build();
        });
        server.command("FeedPublish", (body, uid) -> {
            Request r = Request.parseFrom(body);
            if (uid == 0 || (r.getTopicId() != 0 && !topics.containsKey(r.getTopicId())) || r.getText().length() > 140) {
                return Response.newBuilder().setCode(uid == 0 ? Code.SC_SESSION_INVALID : Code.SC_PARAM_ERROR).build();
            }
            Item item = add(uid, r.getText(), r.getTopicId());
            item.duration = r.getClipEnd() - r.getClipStart();
            item.clipStart = r.getClipStart();
            Media.Builder video = Media.newBuilder().setType(2).setUrl(upload(r.getVideo().toByteArray()));
            if (!r.getCover().isEmpty()) {
                video.setCover(upload(r.getCover().toByteArray()));
            }
            item.media.add(video.build());
            return Response.newBuilder().addPosts(post(item, uid)).build();
        });
        server.context("/media/", exchange -> {
            int index = Integer.parseInt(exchange.getRequestURI().getPath().substring("/media/".length()));
            StubServer.send(exchange, 200, "application/octet-stream", uploads.get(index));
        });
    }

    /**
     * Lines of "author|uid|nickname", "topic|id|name|intro" and
     * "post|author|topic|text|photo:FILE,video:FILE:MS|likers", FILE being a data file.
     */
    private void seed() throws IOException {
        for (String line : Files.readAllLines(StubServer.DATA.resolve("feeds.txt"))) {
            String[] f = line.split("\\|", -1);
            if (f[0].equals("author")) {
                Accounts.Account author = new Accounts.Account();
                author.uid = Long.parseLong(f[1]);
                author.nickname = f[2];
                server.accounts.byUid.put(author.uid, author);
            } else if (f[0].equals("topic")) {
                long id = Long.parseLong(f[1]);
                topics.put(id, DynamicTopic.newBuilder().setId(id).setName(f[2]).setIntro(f[3]).build());
            } else if (f[0].equals("post")) {
                Item item = add(Long.parseLong(f[1]), f[3], Long.parseLong(f[2]));
                for (String media : f[4].isEmpty() ? new String[0] : f[4].split(",")) {
                    String[] m = media.split(":");
                    item.media.add(Media.newBuilder().setType(m[0].equals("video") ? 2 : 1).setUrl("static/" + m[1]).build());
                    item.duration = m.length > 2 ? Integer.parseInt(m[2]) : 0;
                }
                for (String liker : f[5].isEmpty() ? new String[0] : f[5].split(",")) {
                    item.likers.add(Long.parseLong(liker));
                }
            }
        }
    }

    private Item add(long uid, String text, long topicId) {
        Item item = new Item();
        item.rid = posts.size() + 1;
        item.uid = uid;
        item.text = text;
        item.topicId = topicId;
        posts.add(0, item);
        return item;
    }

    private Item find(long rid) {
        return rid < 1 || rid > posts.size() ? null : posts.get((int) (posts.size() - rid));
    }

    /** The heading and text of the post's shared page; null for no such post. */
    String[] sharedPage(long rid) {
        Item item = find(rid);
        return item == null ? null : new String[]{user(item.uid).getNickname() + " posted on UpLive", item.text};
    }

    private String upload(byte[] data) {
        uploads.add(data);
        return "media/" + (uploads.size() - 1);
    }

    private DynamicTopic topic(long id) {
        int count = 0;
        for (Item item : posts) {
            count += item.topicId == id ? 1 : 0;
        }
        return topics.get(id).toBuilder().setPosts(count).build();
    }

    private User user(long uid) {
        Accounts.Account account = server.accounts.byUid.get(uid);
        String nickname = account == null || account.nickname.isEmpty() ? "User " + uid : account.nickname;
        return User.newBuilder().setUid(uid).setNickname(nickname).build();
    }

    private Post post(Item item, long viewer) {
        Post.Builder post = Post.newBuilder().setRid(item.rid).setAuthor(user(item.uid)).setText(item.text)
                .addAllMedia(item.media).setLikes(item.likers.size()).setLiked(item.likers.contains(viewer))
                .setComments(item.comments.size()).setDuration(item.duration).setClipStart(item.clipStart);
        if (item.topicId != 0) {
            post.setTopic(topic(item.topicId));
        }
        return post.build();
    }
}
