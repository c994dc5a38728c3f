/*
 * Holds one chat message as a tree of plain mutable objects. The outer object carries the text,
 * int timing and counter values and some flags, and points to a CommonDTO for message-level ids
 * and a UserDTO for the sender. UserDTO in turn nests avatar, pay grade, follow, attribute and
 * badge objects. No method computes or checks anything: each getter returns its field as stored
 * and each setter overwrites it. Unset fields keep Java defaults (null, 0, false), so readers must
 * null-check each nested object before walking down into it.
 */
package com.zentato.pelbelia.entity;

import java.util.List;

/**
 * Outer record of the tree, with no logic beyond field access. The static nested classes below
 * need no enclosing ChatContent instance and are created on their own, as ChatContent.CommonDTO or
 * ChatContent.UserDTO.AvatarThumbDTO.
 */
public class ChatContent {

    /**
     * Null until setCommon is called, so getCommon().getMsg_id() throws NullPointerException on a
     * message whose common part was never filled.
     */
    private CommonDTO common;
    /**
     * Kept exactly as given: a null stays null and an empty string stays empty, since nothing
     * trims or checks it.
     */
    private String content;
    /**
     * Starts null and is replaced wholesale by setUser. Two ChatContent objects given the same
     * UserDTO share it, so a change made through one shows in the other.
     */
    private UserDTO user;
    /**
     * This timing value and the ones below are 32-bit ints, so each holds at most 2147483647 and
     * nothing larger can be stored in them. The message and room ids in CommonDTO are long.
     */
    private int enqueue_dispatch_time;
    /**
     * decode_end_time and decode_start_time are set separately and nothing orders them. An
     * end-minus-start computed from them may therefore be zero or negative.
     */
    private int decode_end_time;
    private int offset;
    private int http_send_time;
    private int receive_time;
    private int consume_time;
    /**
     * Int code with no constants or checks here; any int, negatives included, goes in and comes
     * back unchanged.
     */
    private int general_message_type;
    /**
     * Stored as given; no time-unit conversion happens in this class.
     */
    private int local_timestamp;
    /**
     * Flags default to false. An object whose setIs_insert was never called cannot be told apart
     * from one explicitly set to false.
     */
    private boolean is_insert;
    private int decode_start_time;

    /**
     * These flags likewise read false until their setters are called with true.
     */
    private boolean is_too_much_msg;
    private int message_from;
    private boolean is_local_insert_msg;
    private boolean curr_user_is_anchor;



    /**
     * Returns the stored CommonDTO itself, not a copy, so changes made through the result alter
     * this message.
     */
    public CommonDTO getCommon() {
        return common;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored UserDTO itself, or null if setUser never ran.
     */
    public UserDTO getUser() {
        return user;
    }

    public int getEnqueue_dispatch_time() {
        return enqueue_dispatch_time;
    }

    public int getDecode_end_time() {
        return decode_end_time;
    }

    public int getOffset() {
        return offset;
    }

    public int getHttp_send_time() {
        return http_send_time;
    }

    public int getReceive_time() {
        return receive_time;
    }

    public int getConsume_time() {
        return consume_time;
    }

    public int getGeneral_message_type() {
        return general_message_type;
    }

    public int getLocal_timestamp() {
        return local_timestamp;
    }

    /**
     * The is-prefix on a field already named is_insert doubles up as isIs_insert. Under the
     * JavaBeans naming pattern this accessor still maps to a property named is_insert, matching
     * the field. Renaming it to isInsert would change that mapped name to insert.
     */
    public boolean isIs_insert() {
        return is_insert;
    }

    public int getDecode_start_time() {
        return decode_start_time;
    }

    public boolean isIs_too_much_msg() {
        return is_too_much_msg;
    }

    public int getMessage_from() {
        return message_from;
    }

    public boolean isIs_local_insert_msg() {
        return is_local_insert_msg;
    }

    public boolean isCurr_user_is_anchor() {
        return curr_user_is_anchor;
    }


    /**
     * Stores the given reference, null included; the previous CommonDTO is dropped, not merged.
     */
    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    /**
     * Stores the string as given; passing null clears the text.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public void setEnqueue_dispatch_time(int enqueue_dispatch_time) {
        this.enqueue_dispatch_time = enqueue_dispatch_time;
    }

    public void setDecode_end_time(int decode_end_time) {
        this.decode_end_time = decode_end_time;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setHttp_send_time(int http_send_time) {
        this.http_send_time = http_send_time;
    }

    public void setReceive_time(int receive_time) {
        this.receive_time = receive_time;
    }

    public void setConsume_time(int consume_time) {
        this.consume_time = consume_time;
    }

    public void setGeneral_message_type(int general_message_type) {
        this.general_message_type = general_message_type;
    }

    public void setLocal_timestamp(int local_timestamp) {
        this.local_timestamp = local_timestamp;
    }

    public void setIs_insert(boolean is_insert) {
        this.is_insert = is_insert;
    }

    public void setDecode_start_time(int decode_start_time) {
        this.decode_start_time = decode_start_time;
    }




    public void setIs_too_much_msg(boolean is_too_much_msg) {
        this.is_too_much_msg = is_too_much_msg;
    }

    public void setMessage_from(int message_from) {
        this.message_from = message_from;
    }

    public void setIs_local_insert_msg(boolean is_local_insert_msg) {
        this.is_local_insert_msg = is_local_insert_msg;
    }



    public void setCurr_user_is_anchor(boolean curr_user_is_anchor) {
        this.curr_user_is_anchor = curr_user_is_anchor;
    }


    /**
     * Message-level identity and display data. It only stores values, so nothing guarantees that
     * msg_id or room_id were set or are nonzero.
     */
    public static class CommonDTO {

        /**
         * Any string, null included, is accepted; no fixed set of values is checked.
         */
        private String method;
        /**
         * Ids are long, so they hold values beyond the int range of the other numeric fields.
         * Narrowing them to int would lose anything above 2147483647.
         */
        private long msg_id;
        private long room_id;
        /**
         * create_time is an int, unlike the long ids beside it, so it is capped at 2147483647.
         */
        private int create_time;
        private int monitor;
        private boolean is_show_msg;
        /**
         * priority_score, fold_type and anchor_fold_type are stored as given; no ranking or
         * folding happens in this class.
         */
        private int priority_score;
        private int fold_type;
        private int anchor_fold_type;

        public String getMethod() {
            return method;
        }

        public long getMsg_id() {
            return msg_id;
        }

        public long getRoom_id() {
            return room_id;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getMonitor() {
            return monitor;
        }

        /**
         * Same doubled is-prefix as in the outer class: isIs_show_msg maps to a bean property
         * named is_show_msg, matching the field.
         */
        public boolean isIs_show_msg() {
            return is_show_msg;
        }

        public int getPriority_score() {
            return priority_score;
        }

        public int getFold_type() {
            return fold_type;
        }

        public int getAnchor_fold_type() {
            return anchor_fold_type;
        }


        public void setMethod(String method) {
            this.method = method;
        }

        public void setMsg_id(long msg_id) {
            this.msg_id = msg_id;
        }

        public void setRoom_id(long room_id) {
            this.room_id = room_id;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setMonitor(int monitor) {
            this.monitor = monitor;
        }

        public void setIs_show_msg(boolean is_show_msg) {
            this.is_show_msg = is_show_msg;
        }

        public void setPriority_score(int priority_score) {
            this.priority_score = priority_score;
        }

        public void setFold_type(int fold_type) {
            this.fold_type = fold_type;
        }

        public void setAnchor_fold_type(int anchor_fold_type) {
            this.anchor_fold_type = anchor_fold_type;
        }
    }

    /**
     * Sender profile with four nested object fields and two badge lists, each null until its
     * setter runs. A chain such as getUser().getPay_grade().getIcon_with_level().getUrl_list()
     * needs a null check at every step.
     */
    public static class UserDTO {

        private int authorization_info;
        private AvatarThumbDTO avatar_thumb;
        private PayGradeDTO pay_grade;
        private FollowInfoDTO follow_info;
        private UserAttrDTO user_attr;
        private boolean is_verified;
        private String nickname;
        /**
         * Int code; no fixed values are defined or checked here.
         */
        private int gender;
        /**
         * These three id strings are held independently; nothing ties them to short_id or to each
         * other.
         */
        private String encrypted_id;
        private String user_open_id;
        private String user_union_id;
        /**
         * short_id is an int, unlike the long ids in CommonDTO, so it is limited to 2147483647.
         */
        private int short_id;
        private int link_mic_stats;
        /**
         * The sender level is its own int. PayGradeDTO and each badge ContentDTO carry separate
         * level fields, and none is derived from or kept in step with the others.
         */
        private int level;
        private int fan_ticket_count;
        private int pay_scores;

        /**
         * These integer codes are plain values with no constants or checks in this class.
         */
        private int secret;
        private int enterprise;
        private int adversary_user_status;
        private int adversary_authorization_info;
        private int commerce_user_level;

        /**
         * The two badge lists have distinct element types. Those classes share the same fields but
         * are separate types, so an element of one list cannot go into the other without copying
         * its values across.
         */
        private List<BadgeImageListDTO> badge_image_list;
        private List<BadgeImageListV2DTO> badge_image_list_v2;

        /**
         * Five flags, each false until set.
         */
        private boolean should_use_real_name;
        private boolean hide_host_info_for_profile;
        private boolean enable_car_management_permission;
        private boolean room_auto_gift_thanks;
        private boolean with_commerce_permission;


        public int getAuthorization_info() {
            return authorization_info;
        }

        public AvatarThumbDTO getAvatar_thumb() {
            return avatar_thumb;
        }

        public PayGradeDTO getPay_grade() {
            return pay_grade;
        }

        public FollowInfoDTO getFollow_info() {
            return follow_info;
        }

        public UserAttrDTO getUser_attr() {
            return user_attr;
        }

        public boolean isIs_verified() {
            return is_verified;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGender() {
            return gender;
        }

        public String getEncrypted_id() {
            return encrypted_id;
        }

        public String getUser_open_id() {
            return user_open_id;
        }

        public String getUser_union_id() {
            return user_union_id;
        }

        public int getShort_id() {
            return short_id;
        }

        public int getLink_mic_stats() {
            return link_mic_stats;
        }

        public int getLevel() {
            return level;
        }

        public int getFan_ticket_count() {
            return fan_ticket_count;
        }

        public int getPay_scores() {
            return pay_scores;
        }


        public int getSecret() {
            return secret;
        }

        public int getEnterprise() {
            return enterprise;
        }

        public int getAdversary_user_status() {
            return adversary_user_status;
        }

        public int getAdversary_authorization_info() {
            return adversary_authorization_info;
        }


        public int getCommerce_user_level() {
            return commerce_user_level;
        }

        /**
         * Returns the live list, so adding or removing items through it changes this user. It is
         * null if never set, and an empty list stays distinct from null.
         */
        public List<BadgeImageListDTO> getBadge_image_list() {
            return badge_image_list;
        }

        /**
         * Same as the first badge list: the stored list itself, or null.
         */
        public List<BadgeImageListV2DTO> getBadge_image_list_v2() {
            return badge_image_list_v2;
        }

        public boolean isShould_use_real_name() {
            return should_use_real_name;
        }

        public boolean isHide_host_info_for_profile() {
            return hide_host_info_for_profile;
        }

        public boolean isEnable_car_management_permission() {
            return enable_car_management_permission;
        }

        public boolean isRoom_auto_gift_thanks() {
            return room_auto_gift_thanks;
        }

        public boolean isWith_commerce_permission() {
            return with_commerce_permission;
        }


        public void setAuthorization_info(int authorization_info) {
            this.authorization_info = authorization_info;
        }

        public void setAvatar_thumb(AvatarThumbDTO avatar_thumb) {
            this.avatar_thumb = avatar_thumb;
        }

        public void setPay_grade(PayGradeDTO pay_grade) {
            this.pay_grade = pay_grade;
        }

        public void setFollow_info(FollowInfoDTO follow_info) {
            this.follow_info = follow_info;
        }

        public void setUser_attr(UserAttrDTO user_attr) {
            this.user_attr = user_attr;
        }

        public void setIs_verified(boolean is_verified) {
            this.is_verified = is_verified;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setEncrypted_id(String encrypted_id) {
            this.encrypted_id = encrypted_id;
        }

        public void setUser_open_id(String user_open_id) {
            this.user_open_id = user_open_id;
        }

        public void setUser_union_id(String user_union_id) {
            this.user_union_id = user_union_id;
        }

        public void setShort_id(int short_id) {
            this.short_id = short_id;
        }

        public void setLink_mic_stats(int link_mic_stats) {
            this.link_mic_stats = link_mic_stats;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setFan_ticket_count(int fan_ticket_count) {
            this.fan_ticket_count = fan_ticket_count;
        }

        public void setPay_scores(int pay_scores) {
            this.pay_scores = pay_scores;
        }


        public void setSecret(int secret) {
            this.secret = secret;
        }

        public void setEnterprise(int enterprise) {
            this.enterprise = enterprise;
        }

        public void setAdversary_user_status(int adversary_user_status) {
            this.adversary_user_status = adversary_user_status;
        }

        public void setAdversary_authorization_info(int adversary_authorization_info) {
            this.adversary_authorization_info = adversary_authorization_info;
        }


        public void setCommerce_user_level(int commerce_user_level) {
            this.commerce_user_level = commerce_user_level;
        }

        /**
         * Keeps the caller's list object rather than a copy, so later changes the caller makes to
         * that list show up here.
         */
        public void setBadge_image_list(List<BadgeImageListDTO> badge_image_list) {
            this.badge_image_list = badge_image_list;
        }

        /**
         * Same sharing as setBadge_image_list: the given list object is kept as is.
         */
        public void setBadge_image_list_v2(List<BadgeImageListV2DTO> badge_image_list_v2) {
            this.badge_image_list_v2 = badge_image_list_v2;
        }


        public void setShould_use_real_name(boolean should_use_real_name) {
            this.should_use_real_name = should_use_real_name;
        }

        public void setHide_host_info_for_profile(boolean hide_host_info_for_profile) {
            this.hide_host_info_for_profile = hide_host_info_for_profile;
        }

        public void setEnable_car_management_permission(boolean enable_car_management_permission) {
            this.enable_car_management_permission = enable_car_management_permission;
        }

        public void setRoom_auto_gift_thanks(boolean room_auto_gift_thanks) {
            this.room_auto_gift_thanks = room_auto_gift_thanks;
        }

        public void setWith_commerce_permission(boolean with_commerce_permission) {
            this.with_commerce_permission = with_commerce_permission;
        }


        /**
         * Avatar image description: dimensions, a type code, flags and a list of URL strings.
         * Nothing checks that width and height are positive or that url_list is non-empty.
         */
        public static class AvatarThumbDTO {

            private boolean is_loaded;
            private int image_type;
            private boolean is_animated;
            private int height;
            private int width;
            private boolean is_feed_candidate;
            private boolean is_monitored;
            /**
             * Null until set. An empty list and a null list both give no URLs, but only null makes
             * a for-each over getUrl_list() throw.
             */
            private List<String> url_list;

            public boolean isIs_loaded() {
                return is_loaded;
            }

            public int getImage_type() {
                return image_type;
            }

            public boolean isIs_animated() {
                return is_animated;
            }

            /**
             * Height and width accept zero and negatives. In int arithmetic, width / height on an
             * unset object is 0 / 0 and throws ArithmeticException, so callers computing a ratio
             * must guard against a zero height.
             */
            public int getHeight() {
                return height;
            }

            public int getWidth() {
                return width;
            }

            public boolean isIs_feed_candidate() {
                return is_feed_candidate;
            }

            public boolean isIs_monitored() {
                return is_monitored;
            }

            /**
             * Returns the held list, not a copy.
             */
            public List<String> getUrl_list() {
                return url_list;
            }



            public void setIs_loaded(boolean is_loaded) {
                this.is_loaded = is_loaded;
            }

            public void setImage_type(int image_type) {
                this.image_type = image_type;
            }

            public void setIs_animated(boolean is_animated) {
                this.is_animated = is_animated;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setIs_feed_candidate(boolean is_feed_candidate) {
                this.is_feed_candidate = is_feed_candidate;
            }

            public void setIs_monitored(boolean is_monitored) {
                this.is_monitored = is_monitored;
            }

            public void setUrl_list(List<String> url_list) {
                this.url_list = url_list;
            }
        }

        /**
         * Pay grade of the sender, holding its own level, score, two diamond bounds and an icon
         * description.
         */
        public static class PayGradeDTO {

            private int a;
            private int b;
            private int c;
            private int level;
            private int score;
            /**
             * The two bounds are independent ints with no ordering enforced, so code comparing
             * score against them cannot rely on min being at most max.
             */
            private int this_grade_min_diamond;
            private int this_grade_max_diamond;
            /**
             * Its fields repeat those of AvatarThumbDTO, but it is a separate class, so an
             * AvatarThumbDTO value cannot be assigned here.
             */
            private IconWithLevelDTO icon_with_level;

            public int getA() {
                return a;
            }

            public int getB() {
                return b;
            }

            public int getC() {
                return c;
            }

            public int getLevel() {
                return level;
            }

            /**
             * Score is its own int; nothing here derives it from level or compares the two.
             */
            public int getScore() {
                return score;
            }

            public int getThis_grade_min_diamond() {
                return this_grade_min_diamond;
            }

            public int getThis_grade_max_diamond() {
                return this_grade_max_diamond;
            }

            /**
             * Null until setIcon_with_level runs.
             */
            public IconWithLevelDTO getIcon_with_level() {
                return icon_with_level;
            }

            public void setA(int a) {
                this.a = a;
            }

            public void setB(int b) {
                this.b = b;
            }

            public void setC(int c) {
                this.c = c;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setThis_grade_min_diamond(int this_grade_min_diamond) {
                this.this_grade_min_diamond = this_grade_min_diamond;
            }

            public void setThis_grade_max_diamond(int this_grade_max_diamond) {
                this.this_grade_max_diamond = this_grade_max_diamond;
            }

            public void setIcon_with_level(IconWithLevelDTO icon_with_level) {
                this.icon_with_level = icon_with_level;
            }

            /**
             * Same eight fields and accessors as AvatarThumbDTO, declared again inside
             * PayGradeDTO. A change to one class does not carry over to the other.
             */
            public static class IconWithLevelDTO {

                private boolean is_loaded;
                private int image_type;
                private boolean is_animated;
                private int height;
                private int width;
                private boolean is_feed_candidate;
                private boolean is_monitored;
                private List<String> url_list;

                public boolean isIs_loaded() {
                    return is_loaded;
                }

                public int getImage_type() {
                    return image_type;
                }

                public boolean isIs_animated() {
                    return is_animated;
                }

                public int getHeight() {
                    return height;
                }

                public int getWidth() {
                    return width;
                }

                public boolean isIs_feed_candidate() {
                    return is_feed_candidate;
                }

                public boolean isIs_monitored() {
                    return is_monitored;
                }

                public List<String> getUrl_list() {
                    return url_list;
                }



                public void setIs_loaded(boolean is_loaded) {
                    this.is_loaded = is_loaded;
                }

                public void setImage_type(int image_type) {
                    this.image_type = image_type;
                }

                public void setIs_animated(boolean is_animated) {
                    this.is_animated = is_animated;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public void setIs_feed_candidate(boolean is_feed_candidate) {
                    this.is_feed_candidate = is_feed_candidate;
                }

                public void setIs_monitored(boolean is_monitored) {
                    this.is_monitored = is_monitored;
                }

                public void setUrl_list(List<String> url_list) {
                    this.url_list = url_list;
                }
            }
        }

        /**
         * Counts and a status code are kept as ints. Counts above 2147483647 cannot be held, and
         * negatives are accepted since no setter checks its argument.
         */
        public static class FollowInfoDTO {

            private int following_count;
            private int follower_count;
            private int follow_status;


            public int getFollowing_count() {
                return following_count;
            }

            public int getFollower_count() {
                return follower_count;
            }

            public int getFollow_status() {
                return follow_status;
            }

            public void setFollowing_count(int following_count) {
                this.following_count = following_count;
            }

            public void setFollower_count(int follower_count) {
                this.follower_count = follower_count;
            }

            public void setFollow_status(int follow_status) {
                this.follow_status = follow_status;
            }

        }

        /**
         * Both flags default to false, so a never-filled UserAttrDTO reads as neither admin nor
         * muted. A null user_attr must be handled by the caller before either getter is called.
         */
        public static class UserAttrDTO {

            private boolean is_admin;
            private boolean is_muted;

            public boolean isIs_admin() {
                return is_admin;
            }

            public boolean isIs_muted() {
                return is_muted;
            }

            public void setIs_admin(boolean is_admin) {
                this.is_admin = is_admin;
            }

            public void setIs_muted(boolean is_muted) {
                this.is_muted = is_muted;
            }
        }

        /**
         * One badge image: the same image fields as the avatar classes plus a ContentDTO that
         * holds a level. It is the element type of badge_image_list.
         */
        public static class BadgeImageListDTO {

            /**
             * Null until set, so getContent().getLevel() needs a check first.
             */
            private ContentDTO content;
            private int height;
            private int image_type;
            private boolean is_animated;
            private boolean is_loaded;

            private boolean is_monitored;
            private List<String> url_list;
            private int width;
            private boolean is_feed_candidate;

            public ContentDTO getContent() {
                return content;
            }

            public int getHeight() {
                return height;
            }

            public int getImage_type() {
                return image_type;
            }

            public boolean isIs_animated() {
                return is_animated;
            }

            public boolean isIs_loaded() {
                return is_loaded;
            }

            public boolean isIs_monitored() {
                return is_monitored;
            }

            public List<String> getUrl_list() {
                return url_list;
            }

            public int getWidth() {
                return width;
            }

            public boolean isIs_feed_candidate() {
                return is_feed_candidate;
            }


            public void setContent(ContentDTO content) {
                this.content = content;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setImage_type(int image_type) {
                this.image_type = image_type;
            }

            public void setIs_animated(boolean is_animated) {
                this.is_animated = is_animated;
            }

            public void setIs_loaded(boolean is_loaded) {
                this.is_loaded = is_loaded;
            }

            public void setIs_monitored(boolean is_monitored) {
                this.is_monitored = is_monitored;
            }

            public void setUrl_list(List<String> url_list) {
                this.url_list = url_list;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setIs_feed_candidate(boolean is_feed_candidate) {
                this.is_feed_candidate = is_feed_candidate;
            }

            /**
             * Holds only a level. This ContentDTO is nested in BadgeImageListDTO and is a
             * different type from the one in BadgeImageListV2DTO despite the same simple name, so
             * references must name the enclosing class to pick one.
             */
            public static class ContentDTO {


                private int level;


                public int getLevel() {
                    return level;
                }


                public void setLevel(int level) {
                    this.level = level;
                }

            }
        }

        /**
         * Element type of badge_image_list_v2, with the same fields as BadgeImageListDTO. The two
         * types are kept apart, so code handling both lists must deal with each type separately.
         */
        public static class BadgeImageListV2DTO {

            private ContentDTO content;
            private int height;
            private int image_type;
            private boolean is_animated;
            private boolean is_loaded;
            private boolean is_monitored;
            private List<String> url_list;
            private int width;
            private boolean is_feed_candidate;

            public ContentDTO getContent() {
                return content;
            }

            public int getHeight() {
                return height;
            }

            public int getImage_type() {
                return image_type;
            }


            /**
             * Returns the stored list object itself, or null if never set.
             */
            public List<String> getUrl_list() {
                return url_list;
            }

            public int getWidth() {
                return width;
            }


            public void setContent(ContentDTO content) {
                this.content = content;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setImage_type(int image_type) {
                this.image_type = image_type;
            }

            public void setUrl_list(List<String> url_list) {
                this.url_list = url_list;
            }

            public void setWidth(int width) {
                this.width = width;
            }


            public boolean isIs_animated() {
                return is_animated;
            }

            public void setIs_animated(boolean is_animated) {
                this.is_animated = is_animated;
            }

            public boolean isIs_loaded() {
                return is_loaded;
            }

            public void setIs_loaded(boolean is_loaded) {
                this.is_loaded = is_loaded;
            }

            public boolean isIs_monitored() {
                return is_monitored;
            }

            public void setIs_monitored(boolean is_monitored) {
                this.is_monitored = is_monitored;
            }

            public boolean isIs_feed_candidate() {
                return is_feed_candidate;
            }

            public void setIs_feed_candidate(boolean is_feed_candidate) {
                this.is_feed_candidate = is_feed_candidate;
            }

            /**
             * Second ContentDTO, reached as BadgeImageListV2DTO.ContentDTO; it cannot be assigned
             * to or from the one inside BadgeImageListDTO.
             */
            public static class ContentDTO {

                private int level;


                public int getLevel() {
                    return level;
                }


                public void setLevel(int level) {
                    this.level = level;
                }

            }
        }

    }
}
