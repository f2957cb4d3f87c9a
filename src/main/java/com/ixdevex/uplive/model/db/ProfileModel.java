package com.ixdevex.uplive.model.db;

import com.ixdevex.uplive.model.user.FollowUserModel;
import com.ixdevex.uplive.model.user.PhotoModel;
import com.ixdevex.uplive.proto.ProfileGet;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile as the server gives it: the counts, whether the viewer follows or has blocked
 * the user, the user's photos (the first is the avatar), and in a rank or the watch history the
 * score, or the live's title and time.
 */
public class ProfileModel extends FollowUserModel {

    private long follows;
    private long fans;
    private boolean followed;
    private boolean blocked;
    private long score;
    private String title;
    private long time;
    private final List<PhotoModel> photos = new ArrayList<>();

    public static ProfileModel from(ProfileGet.Profile profile) {
        ProfileModel model = new ProfileModel();
        model.setUid(profile.getUid());
        model.setUsername(profile.getNickname());
        model.setSignature(profile.getSignature().trim());
        model.setUpliveCode(profile.getUpliveCode());
        model.setGender(profile.getGender());
        model.setGrade(profile.getGrade());
        model.follows = profile.getFollows();
        model.fans = profile.getFans();
        model.followed = profile.getFollowed();
        model.blocked = profile.getBlocked();
        model.score = profile.getScore();
        model.title = profile.getTitle();
        model.time = profile.getTime();
        for (String photo : profile.getPhotosList()) {
            model.photos.add(new PhotoModel(photo));
        }
        model.setAvatar(model.photos.isEmpty() ? "" : model.photos.get(0).url);
        return model;
    }

    /** The code others find the user by: the one they set, else their uid. */
    public String getShownCode() {
        return getUpliveCode().isEmpty() ? String.valueOf(getUid()) : getUpliveCode();
    }

    public long getFollows() {
        return follows;
    }

    public long getFans() {
        return fans;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public long getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }
}
