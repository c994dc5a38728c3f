/*
 * Holds one clip template's settings as plain mutable fields: two CanvasEntity lists, cover and
 * logo paths, opening and closing credit paths with cut points, an audio list, title and video
 * item lists, a similarity value, a people count, an orientation flag and a name. Each accessor
 * reads or writes its field directly with no checking or defaults, so reference fields stay null
 * and numeric ones zero until a setter runs. createDefaultTitleText is the one method with logic;
 * it builds a fresh list of indexed TitleTextItem entries that a caller can pass to setTitle_text.
 */
package com.zentato.pelbelia.entity;

import com.example.abner.stickerdemo.CanvasEntity;

import java.util.ArrayList;
import java.util.List;

public class ClipTemplateInfoEntity {

    //模板的CanvasEntity
    private List<CanvasEntity> canvas_2k ;
    /**
     * canvas_2k and canvas_4k are separate lists; nothing here keeps them the same length or in
     * step with each other.
     */
    private List<CanvasEntity>canvas_4k ;
    //封面图片
    private String front_cover ;
    //片头和片尾路径
    private String opening_credits;
    /**
     * Cut positions are plain ints with no unit or range check; nothing enforces cutStart not
     * exceeding cutEnd, and both stay 0 when unset.
     */
    private int opening_credits_cutStart; //片头开始剪切的位置
    private int opening_credits_cutEnd; //片头结束剪切的位置
    private String closing_credits;
    /**
     * Same rule as the opening pair: no check ties these two values to each other or to whether
     * closing_credits is set.
     */
    private int closing_credits_cutStart; //片尾开始剪切的位置
    private int closing_credits_cutEnd; //片尾结束剪切的位置

    private List<String>  audio_list; //模板的音频列表
    private List<TitleTextItem> title_text; //模板的标题
    private String title_logo; //logo路径

    private List<VideoListItem> video_list; //视频列表
    /**
     * Stored exactly as given; no range is applied to this double.
     */
    private double face_similarity;
    //此模板的人数
    private int people_num;
    //标识横屏/竖屏
    private boolean is_horizontal ;
    private String name ;

    /**
     * Builds a new ArrayList on each call, so a caller may edit the result without affecting later
     * calls. Each TitleTextItem gets its array position as its index, so the five captions come
     * back with indexes 0 to 4 in array order; for example the third caption gets index 2. Adding
     * or removing a caption shifts the indexes of every caption after it.
     */
    public static List<TitleTextItem>  createDefaultTitleText() {
        String[] defaultTitles = new String[] {
                "企业参访纪实",
                "相知同行 共赴新程",
                "AI剪辑结果将在此处展示",
                "智联视界 共创价值",
                "感谢莅临，期待再会"
        };
        List<TitleTextItem> titleList =new ArrayList<>();
        for (int i = 0; i < defaultTitles.length; i++) {
            TitleTextItem title_text = new TitleTextItem();
            title_text.setIndex(i);
            title_text.setText(defaultTitles[i]);
            titleList.add(title_text);
        }
        return titleList ;
    }


    public List<String> getAudio_list() {
        return audio_list;
    }

    public List<CanvasEntity> getCanvas_2k() {
        return canvas_2k;
    }

    public List<CanvasEntity> getCanvas_4k() {
        return canvas_4k;
    }

    public String getClosing_credits() {
        return closing_credits;
    }

    public int getClosing_credits_cutEnd() {
        return closing_credits_cutEnd;
    }

    public int getClosing_credits_cutStart() {
        return closing_credits_cutStart;
    }

    public double getFace_similarity() {
        return face_similarity;
    }

    public String getFront_cover() {
        return front_cover;
    }
    public String getName() {
        return name;
    }

    public String getOpening_credits() {
        return opening_credits;
    }

    public int getOpening_credits_cutEnd() {
        return opening_credits_cutEnd;
    }

    public int getOpening_credits_cutStart() {
        return opening_credits_cutStart;
    }

    public int getPeople_num() {
        return people_num;
    }

    public String getTitle_logo() {
        return title_logo;
    }

    /**
     * Returns the stored list itself, which is null unless setTitle_text ran; it is not filled
     * from createDefaultTitleText automatically.
     */
    public List<TitleTextItem> getTitle_text() {
        return title_text;
    }

    public List<VideoListItem> getVideo_list() {
        return video_list;
    }

    /**
     * is_horizontal defaults to false when never set; the accessor names isIs_horizontal and
     * setIs_horizontal are built from the field name as written.
     */
    public boolean isIs_horizontal() {
        return is_horizontal;
    }

    public void setAudio_list(List<String> audio_list) {
        this.audio_list = audio_list;
    }

    public void setCanvas_2k(List<CanvasEntity> canvas_2k) {
        this.canvas_2k = canvas_2k;
    }
    public void setCanvas_4k(List<CanvasEntity> canvas_4k) {
        this.canvas_4k = canvas_4k;
    }

    public void setClosing_credits(String closing_credits) {
        this.closing_credits = closing_credits;
    }

    public void setClosing_credits_cutEnd(int closing_credits_cutEnd) {
        this.closing_credits_cutEnd = closing_credits_cutEnd;
    }

    public void setClosing_credits_cutStart(int closing_credits_cutStart) {
        this.closing_credits_cutStart = closing_credits_cutStart;
    }

    public void setFace_similarity(double face_similarity) {
        this.face_similarity = face_similarity;
    }

    public void setFront_cover(String front_cover) {
        this.front_cover = front_cover;
    }

    public void setIs_horizontal(boolean is_horizontal) {
        this.is_horizontal = is_horizontal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpening_credits(String opening_credits) {
        this.opening_credits = opening_credits;
    }

    public void setOpening_credits_cutEnd(int opening_credits_cutEnd) {
        this.opening_credits_cutEnd = opening_credits_cutEnd;
    }

    public void setOpening_credits_cutStart(int opening_credits_cutStart) {
        this.opening_credits_cutStart = opening_credits_cutStart;
    }

    public void setPeople_num(int people_num) {
        this.people_num = people_num;
    }

    public void setTitle_logo(String title_logo) {
        this.title_logo = title_logo;
    }

    public void setTitle_text(List<TitleTextItem> title_text) {
        this.title_text = title_text;
    }

    public void setVideo_list(List<VideoListItem> video_list) {
        this.video_list = video_list;
    }

    /**
     * Pairs a caption with an int index; the index is whatever the setter received, and
     * createDefaultTitleText sets it to the caption's array position.
     */
    public static class TitleTextItem {
        private int index ;
        private String text ;

        public int getIndex() {
            return index;
        }

        public String getText() {
            return text;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setText(String text) {
            this.text = text;
        }


    }
    /**
     * Pairs a path string with a text string; neither is checked or given a default.
     */
    public static class VideoListItem {
        private String path ;
        private String text ;

        public String getPath() {
            return path;
        }

        public String getText() {
            return text;
        }

        public void setPath(String path) {
            this.path = path;
        }
        public void setText(String text) {
            this.text = text;
        }
    }
}
