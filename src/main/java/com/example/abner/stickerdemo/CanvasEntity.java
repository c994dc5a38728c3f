/*
 * Holds the editable state of one element placed on a canvas: its identity and type, position,
 * size, rotation and scale, text styling, colour background, layer order, media path with cut and
 * delay values, and a set of integer tuning values. The class has no behaviour beyond accessors,
 * and no setter checks or converts its input, so each value is stored exactly as given. Several
 * flags and the layer order are reachable through two accessor names that share one field, so
 * writing through either name changes what both read.
 */
package com.example.abner.stickerdemo;

@SuppressWarnings("unused")
public class CanvasEntity {
    private int id;
    private String type;
    /**
     * A new entity starts hidden, because visible defaults to false until setVisible(true) is
     * called.
     */
    private boolean visible;
    private String label;
    private boolean mute;

    /**
     * Current width and height, kept apart from originWidth and originHeight further down; nothing
     * in this class keeps the two pairs in step.
     */
    private float width;
    private float height;
    /**
     * Rotation is held as an int, so a caller must round or truncate any fractional angle before
     * passing it to setAngle.
     */
    private int angle;

    /**
     * Starts false, so a new entity is not in edit mode until setEdit(true) is called.
     */
    private boolean isEdit = false;
    /**
     * Both scale factors start at 1.0, the identity value, whereas every other numeric field
     * starts at zero.
     */
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    /**
     * These position fields are declared after the first accessors but belong to the same
     * instance, and they read 0 until setTop and setLeft are called.
     */
    private float top;
    private float left;
    /**
     * Backs both isText() and isIsText(), and is written by both setText and setIsText.
     */
    private boolean isText;

    //Text
    private String content;
    /**
     * The text style strings start as null, so a reader must handle a null font, weight, colour or
     * alignment.
     */
    private String fontLib;
    private String fontWeight;
    /**
     * Text size, stroke width, line spacing multiplier and padding are floats that read 0 when
     * unset, not any fallback value.
     */
    private float fontSize;
    private String fontBg;
    private String fontColor;
    private float fontStroke;
    private String fontStrokeColor;//描边颜色
    private float lineSpacingMultiplier;//行间距乘数
    private String textAlign;//horizontal
    private float textPadding;//字体内边距

    /**
     * Backs both isColor() and isIsColor(), and is written by both setColor and setIsColor.
     */
    private boolean isColor;
    private String colorBg;

    /**
     * Layer order, exposed through getZIndex/setZIndex and getzIndex/setzIndex, which all read and
     * write this one field.
     */
    private int zIndex;
    private String path;
    /**
     * Cut and delay values are doubles with no unit or ordering check here, so cutStart can end up
     * larger than cutEnd if a caller sets them that way.
     */
    private double cutStart;
    private double cutEnd;
    private double delayDisplay;
    /**
     * Stored separately from width and height, so changing size through those setters leaves these
     * values untouched.
     */
    private float originHeight;
    private float originWidth;
    private int duration;
    private boolean audioEnable;
    /**
     * These five tuning values are plain ints, and their setters enforce no range.
     */
    private int edgeFeathering;
    private int smoothness;
    private int similarity;
    private int spill;
    private int edgeScaling;


    public int getAngle() {
        return angle;
    }

    public String getColorBg() {
        return colorBg;
    }

    public String getContent() {
        return content;
    }

    public double getCutEnd() {
        return cutEnd;
    }

    public double getCutStart() {
        return cutStart;
    }

    public double getDelayDisplay() {
        return delayDisplay;
    }

    public int getDuration() {
        return duration;
    }

    public int getEdgeFeathering() {
        return edgeFeathering;
    }

    public int getEdgeScaling() {
        return edgeScaling;
    }

    public String getFontBg() {
        return fontBg;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getFontLib() {
        return fontLib;
    }

    public float getFontSize() {
        return fontSize;
    }

    public float getFontStroke() {
        return fontStroke;
    }

    public String getFontStrokeColor() {
        return fontStrokeColor;
    }

    public String getFontWeight() {
        return fontWeight;
    }

    public float getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public float getLeft() {
        return left;
    }

    public float getLineSpacingMultiplier() {
        return lineSpacingMultiplier;
    }

    public float getOriginHeight() {
        return originHeight;
    }

    public float getOriginWidth() {
        return originWidth;
    }

    public String getPath() {
        return path;
    }

    public int getSimilarity() {
        return similarity;
    }

    public int getSmoothness() {
        return smoothness;
    }

    public int getSpill() {
        return spill;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public float getTextPadding() {
        return textPadding;
    }

    public float getTop() {
        return top;
    }

    public String getType() {
        return type;
    }

    public float getWidth() {
        return width;
    }

    public int getZIndex() {
        return zIndex;
    }

    public boolean isAudioEnable() {
        return audioEnable;
    }

    public boolean isColor() {
        return isColor;
    }

    /**
     * Second getter name for the isColor field; it always returns the same value as isColor().
     */
    public boolean isIsColor() {
        return isColor;
    }

    /**
     * Same value as isText(); both names read one field.
     */
    public boolean isIsText() {
        return isText;
    }

    public boolean isText() {
        return isText;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setAudioEnable(boolean audioEnable) {
        this.audioEnable = audioEnable;
    }

    public void setColor(boolean color) {
        isColor = color;
    }

    public void setColorBg(String colorBg) {
        this.colorBg = colorBg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCutEnd(double cutEnd) {
        this.cutEnd = cutEnd;
    }

    public void setCutStart(double cutStart) {
        this.cutStart = cutStart;
    }

    public void setDelayDisplay(double delayDisplay) {
        this.delayDisplay = delayDisplay;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEdgeFeathering(int edgeFeathering) {
        this.edgeFeathering = edgeFeathering;
    }

    public void setEdgeScaling(int edgeScaling) {
        this.edgeScaling = edgeScaling;
    }

    public void setFontBg(String fontBg) {
        this.fontBg = fontBg;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontLib(String fontLib) {
        this.fontLib = fontLib;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontStroke(float fontStroke) {
        this.fontStroke = fontStroke;
    }

    public void setFontStrokeColor(String fontStrokeColor) {
        this.fontStrokeColor = fontStrokeColor;
    }

    public void setFontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Same effect as setColor; whichever of the two is called last sets the single isColor field.
     */
    public void setIsColor(boolean isColor) {
        this.isColor = isColor;
    }

    public void setIsText(boolean text) {
        isText = text;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    public void setOriginHeight(float originHeight) {
        this.originHeight = originHeight;
    }

    public void setOriginWidth(float originWidth) {
        this.originWidth = originWidth;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSimilarity(int similarity) {
        this.similarity = similarity;
    }

    public void setSmoothness(int smoothness) {
        this.smoothness = smoothness;
    }

    public void setSpill(int spill) {
        this.spill = spill;
    }

    /**
     * Same effect as setIsText; whichever of the two is called last decides the value.
     */
    public void setText(boolean text) {
        isText = text;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public void setTextPadding(float textPadding) {
        this.textPadding = textPadding;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    /**
     * Lowercase-z duplicate of getZIndex that reads the same field.
     */
    public int getzIndex() {
        return zIndex;
    }

    public void setzIndex(int zIndex) {
        this.zIndex = zIndex;
    }
}
