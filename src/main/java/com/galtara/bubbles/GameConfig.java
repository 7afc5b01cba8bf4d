/*
 * Holds game-wide defaults as public static fields: numbers, flags, strings, string arrays and
 * libGDX Color objects. Every value is set by a field initializer, and these run in textual order
 * when the class is first used. A field derived from another, such as halfScreenWidth from
 * screenBaseWidth and uiScale, takes its source's value at that moment and keeps it if the source
 * is reassigned later. None of the fields is final, so any code can change them at runtime, and
 * every reader in the process shares the one copy.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.graphics.Color;

/**
 * Declared final so it cannot be subclassed; it has no methods and keeps all of its state in
 * static fields.
 */
public final class GameConfig {
    public static String eventPrefix = "Underwater_Bubble_fun_";
    public static String adTagSuffix = "";
    /**
     * newSessionPrefix and newLevelPrefix start with equal text but are separate fields, so
     * reassigning one leaves the other unchanged.
     */
    public static String newSessionPrefix = "new_";
    public static String newLevelPrefix = "new_";
    public static String primaryAdProvider = "admob";
    /**
     * Built from primaryAdProvider when the class initializes, so it holds one element, "admob".
     * Reassigning primaryAdProvider afterwards does not change the array; the element itself has
     * to be replaced.
     */
    public static String [] primaryAdProviders = {
            primaryAdProvider
    };
    /**
     * The order is kept as written, "admob_int_video" first and then "admob". The first entry is
     * the same string that GameActivity passes to AdMobVideoAdsService as that service's name.
     */
    public static String [] interstitialAdProviders = {
        "admob_int_video", "admob"
    };
    public static int bubbleColumnCount = 40;
    public static boolean showDebugOverlay = false;
    public static boolean skipIntro = false;
    public static boolean musicEnabled = true;
    /**
     * With these defaults minZoomFactor (1) stays below maxZoomFactor (2).
     */
    public static float maxZoomFactor = 2.0f;
    public static float minZoomFactor = 1f;
    public static boolean hardModeEnabled = false;
    public static float screenBaseWidth = 480;
    public static float screenBaseHeight = 800;
    public static float topBarHeight = 300;
    public static float shotSpeedRatio = 0.5f;
    public static float maxSpeed = 1000;
    public static float bubbleDiameter = 85;
    public static float bubbleGap = 20;
    /**
     * With these defaults initialShots (2) does not exceed maxShots (3).
     */
    public static int initialShots = 2;
    public static int maxShots = 3;
    public static float shotMultiplier = 1;
    public static int comboThreshold = 15;
    public static String serverUrl = "http://analytics.example";
    public static String [] fontFiles = {
        "font.ttf", "SHOWG.TTF"
    };
    public static boolean vibrationEnabled = true;
    public static float shakeOffsetX = 0;
    public static float shakeOffsetY = 0;
    /**
     * Written as a long decimal literal, but a float keeps only about seven significant digits of
     * it.
     */
    public static float dimAlpha = 0.25098039215686274509803921568627f;
    public static boolean tutorialEnabled = true;
    public static float shooterY = 590;
    public static boolean debugGrid = false;
    public static boolean showFps = true;
    public static boolean showTutorialHints = true;
    public static boolean showScore = true;
    public static boolean showLives = true;
    public static boolean cheatMode = false;
    public static boolean infiniteAmmo = false;
    public static boolean allowPause = true;
    public static boolean demoMode = false;
    public static boolean soundOnStart = true;
    public static boolean autoFire = true;
    public static boolean freezeEnabled = false;
    public static float menuButtonX = 165;
    public static float menuButtonY = 310;
    public static float playButtonX = 280;
    public static float playButtonY = 475;
    public static float buttonWidth = 60;
    public static float shopY = 460;
    public static float shopX = 280;
    public static float settingsY = 410;
    public static float buttonHeight = 80;
    public static float quitY = 530;
    public static float labelX = 180;
    public static float titleY = 600;
    public static float titleX = 340;
    public static float padding = 15;
    public static float rowHeight = 80;
    /**
     * Copies padding (15) once, at class initialization, and does not follow later changes to
     * padding. Like every derived field here it must stay below its source, because Java rejects a
     * simple-name forward reference in a field initializer.
     */
    public static float paddingAlias = padding;
    /**
     * Copies rowHeight (80) once, at class initialization.
     */
    public static float listRowHeight = rowHeight;
    public static float footerY = 645;
    public static float footerX = 250;
    public static float headerY = 630;
    public static boolean showHeader = true;
    public static float scoreX = 250;
    public static float scoreY = 590;
    public static float scoreWidth = 60;
    /**
     * Copies scoreY (590) at class initialization and is not updated when scoreY changes.
     */
    public static float timerY = scoreY;
    public static float timerWidth = 120;
    public static float timerHeight = 130;
    /**
     * Points at the shared Color.WHITE object rather than a copy, as do textColor, highlightColor,
     * shadowColor, hudColor and iconColor. libGDX Color components are public and mutable, so
     * setting components through any of these fields changes Color.WHITE and every field that
     * shares it. Assigning a new Color changes only that one field.
     */
    public static Color backgroundColor = Color.WHITE;
    public static int fadeDuration = 60;
    public static float fadeSpeed = 2;
    public static Color textColor = Color.WHITE;
    public static float textY = 240;
    /**
     * Each component is a hex byte divided by 255f, which gives the 0 to 1 range that libGDX Color
     * uses; 0xff/255f is exactly 1, so the alpha is fully opaque. titleColor, subtitleColor,
     * buttonColor and borderColor get equal components but separate objects, so changing one in
     * place leaves the others alone.
     */
    public static Color titleColor =
        new Color(0x85/255f,0xe3/255f,0xfe/255f,0xff/255f);
    public static int titleFontSize = 34;
    public static float titleScale = 1;
    public static Color subtitleColor =
        new Color(0x85/255f,0xe3/255f,0xfe/255f,0xff/255f);
    public static float subtitleY = 290;
    public static Color buttonColor =
        new Color(0x85/255f,0xe3/255f,0xfe/255f,0xff/255f);
    public static int buttonFontSize = 34;
    public static float buttonScale = 1;
    public static Color borderColor =
        new Color(0x85/255f,0xe3/255f,0xfe/255f,0xff/255f);
    public static boolean showBorder = false;
    public static Color highlightColor = Color.WHITE;
    public static Color shadowColor = Color.WHITE;
    public static float shadowScale = 1;
    public static int ballCount = 30;
    /**
     * The ball, shot, bomb and star groups each start with count 30 and radii from 30 to 35. They
     * are independent fields, so changing one group does not affect the others.
     */
    public static float ballMinRadius = 30;
    public static float ballMaxRadius = 35;
    public static int shotCount = 30;
    public static float shotMinRadius = 30;
    public static float shotMaxRadius = 35;
    public static int bombCount = 30;
    public static float bombMinRadius = 30;
    public static float bombMaxRadius = 35;
    public static int starCount = 30;
    public static float starMinRadius = 30;
    public static float starMaxRadius = 35;
    public static boolean useGravity = true;
    public static float alphaMax = 255;
    public static float gameHeight = 620;
    public static float topMargin = 50;
    public static boolean snapToGrid = true;
    /**
     * Copies gameHeight (620) once, at class initialization.
     */
    public static float bottomLimit = gameHeight;
    public static float friction = 0.7f;
    public static float launchY = 300;
    public static String abTestGroupName = "test_new_classic";
    public static String cpmProbabilityKey = "cpm_probability";
    public static String wadUrlKey = "wad_url";
    public static int maxPerLevel = 100;
    public static int lives = 5;
    public static int startingLevel = 4;
    public static int levelCount = 42;
    public static int scoreLimit = 85;
    public static int bonusPoints = 0;
    public static int comboBonus = 0;
    public static Color hudColor = Color.WHITE;
    public static int hudFontSize = 34;
    /**
     * Declared int, unlike the other scale fields, so it can hold only whole values.
     */
    public static int hudScale = 1;
    public static int hudPadding = 26;
    public static float hudAlpha = 0;
    public static boolean hudVisible = true;
    /**
     * The red, green and blue components use the same hex/255f form, while the alpha is given
     * directly as 0.25f.
     */
    public static Color overlayColor =
        new Color(0x35/255f,0x35/255f,0x35/255f,0.25f);
    public static int overlayWidth = 615;
    public static int overlayHeight = 80;
    public static boolean overlayShow = true;
    public static boolean soundEffects = true;
    public static boolean adsEnabled = false;
    public static boolean rateDialog = true;
    public static boolean shareEnabled = true;
    public static int splashDuration = 170;
    public static int ballSpawnDelay = 100;
    public static int shotDelay = 100;
    public static int difficulty = 1;
    public static int iconSize = 38;
    public static Color iconColor = Color.WHITE;
    public static int iconCount = 3;
    public static Color brownColor =
        new Color(0x8a/255f,0x63/255f,0x05/255f,0xff/255f);
    public static boolean showIcon = false;
    public static String playerName = "";
    public static String playerId = "";
    public static boolean tutorialShown = false;
    public static boolean loggingEnabled = false;
    public static int leftPanelWidth = 240;
    public static int rightPanelWidth = 80;
    public static int panelWidthC = 180;
    public static int panelWidthD = 240;
    public static int dialogWidth = 350;
    public static int dialogHeight = 330;
    public static int dialogMaxWidth = 350;
    public static int messageX = 160;
    public static int messagePadding = 30;
    public static boolean showMessage = false;
    public static int panelCenterX = 345;
    public static int panelCenterY = 130;
    public static boolean showPanelHints = false;
    public static int menuSpacing = 70;
    public static int menuSpacingLarge = 130;
    public static int menuOffset = 0;
    public static int fontSizeSmall = 18;
    public static int columnCount = 11;
    public static float uiScale = 1;
    public static float uiScaleY = 1;
    public static float zoomRatio = 0.95f;
    public static float edgeMargin = 30;
    public static float screenBottomY = 633;
    public static float bottomMargin = 49;
    public static float sideMargin = 100;
    public static float inertia = 0.08f;
    public static float drag = 0.2f;
    public static float maxFallSpeed = 1200;
    /**
     * Copies screenBottomY (633) at class initialization.
     */
    public static float bottomLine = screenBottomY;
    public static float gravityX = 0;
    public static float gravityY = 0;
    public static float windX = 0;
    public static float windY = 0;
    public static boolean enableWind = false;
    public static float wobbleAmplitude = 15;
    public static float warningY = 610;
    public static float pauseButtonX = 165;
    public static float pauseButtonY = 410;
    public static float pauseAlpha = 0.8f;
    /**
     * Evaluated left to right in float: 480 * 1 = 480, then / 2 = 240. uiScale is declared above
     * this line, so its value is available; changing uiScale later does not recompute this field.
     */
    public static float halfScreenWidth = screenBaseWidth*uiScale / 2;
    public static float cellSize = 50;
    public static float cellOffset = 0;
    /**
     * 633 - 110 = 523, fixed at class initialization.
     */
    public static float hudBottomY = screenBottomY - 110;
    public static boolean showHud = true;
    public static int levelStartIndex = 1;
    public static int gridRows = 50;
    public static int gridCols = 11;
    public static float cellScaleX = 1;
    public static float cellScaleY = 1;
    public static float cellAlpha = 0.9f;
    public static float cellMaxSpeed = 1200;
    public static float cellDrag = 0.2f;
    public static float cellInertia = 0.08f;
    public static float cellGap = 30;
    public static float cellSizeLarge = 58;
    /**
     * gustX copies gravityX while gustY copies windY; both are 0 with these defaults.
     */
    public static float gustX = gravityX;
    public static float gustY = windY;
    /**
     * Copies windX (0) once.
     */
    public static float windBaseX = windX;
    public static float emitterWidth = 60;
    public static float emitterY = 633;
    public static boolean emitterActive = false;
    public static float emitterX = 401;
    public static float particleSize = 12;
    public static int particleLimit = 10000;
    /**
     * Copies wobbleAmplitude (15) once.
     */
    public static float swayAmount = wobbleAmplitude;
    public static float maxDistance = 600;
    /**
     * popupButtonX and popupButtonY copy pauseButtonX and pauseButtonY (165 and 410) at class
     * initialization.
     */
    public static float popupButtonX = pauseButtonX;
    public static float popupButtonY = pauseButtonY;
    public static float fadeOut = 0.9f;
    /**
     * Built from halfScreenWidth after that field has been computed, so it is a copy of a copy:
     * 240 * 1 = 240.
     */
    public static float halfScreenWidthScaled = halfScreenWidth*cellScaleX;
    /**
     * Evaluated left to right: 1 * 480 = 480f; 480f / 11 uses float division, giving about 43.64;
     * multiplying by 1 leaves that; adding 10 gives about 53.64. A gridCols of 0 would give
     * Infinity rather than an exception, because the division is in float.
     */
    public static float gridWidth = 10+cellScaleX*screenBaseWidth/gridCols*cellScaleY;
    public static float gridPadding = 18;
    /**
     * 633 - 115 = 518, fixed at class initialization.
     */
    public static float gridBottomY = screenBottomY - 115;
    public static boolean gridVisible = true;
    public static int scoreCap = 10000;
    public static int retryCount = 2;
    public static int timeLimit = 10000;
    public static float bossMaxSpeed = 1400;
    public static float bossDrag = 0.1f;
    public static boolean bossEnabled = true;
    public static float bossOffsetY = -80;
    public static boolean bossVisible = true;
    public static boolean bossAnimated = true;
    public static float bossScale = 1;
    public static float bossTravel = 1200;
    public static float bossFriction = 0.9f;
    public static float bossPulse = 5;
    public static float bossY = 585;
    public static float bossAlpha = 0.2f;
    public static float bossGrowth = 1.12f;
    public static float bossDelay = 30;
    public static float bossOffsetX = 0;
    public static float bossOffsetZ = 0;
    public static float bossRange = 1200;
    public static float bossDamping = 0.1f;
    public static float bossInterval = 6;
    public static float bossWarnY = 570;
    public static float bossLimitY = 632;
    public static float bossHalfWidth = 30;
    public static float bossSpread = 0.2f;
    public static float bossRadius = 25;
    public static float bossMaxY = 600;
    public static float bossMinY = 0;
    /**
     * Uses the same expression as hudBottomY, giving 523, but the two are separate fields.
     */
    public static float bossBottomLine = screenBottomY - 110;
    public static float bossFadeOut = 0.9f;
    /**
     * Computed the same way as halfScreenWidthScaled (240) but stored separately.
     */
    public static float bossCenterX = halfScreenWidth*cellScaleX;
    /**
     * Uses the same formula as gridWidth, giving about 53.64; the two fields are independent.
     */
    public static float bossGridWidth = 10+cellScaleX*screenBaseWidth/gridCols*cellScaleY;
    public static boolean showBossBar = true;
    public static boolean showBossTimer = true;
    public static float rewardX = 200;
    public static float rewardSize = 34;
    public static float rewardOffsetX = 0;
    public static float rewardY = 370;
    public static float rewardPadding = 30;
    public static float rewardOffsetY = 0;
    public static float rewardBottomY = 530;
    public static float rewardGap = 40;
    public static float lowerBarY = 630;
    public static float lowerBarX = 260;
    /**
     * Copies lowerBarY (630) once.
     */
    public static float lowerBarBottom = lowerBarY;
    public static float lowerBarPadding = 50;
    public static float lowerBarGap = 25;
    public static float lowerBarInset = 20;
    public static float lowerBarWidth = 390;
    public static float lowerBarMargin = 20;
    /**
     * Six opaque colors in the hex/255f form; each field holds its own Color object.
     */
    public static Color redColor =
        new Color(0xf9/255f,0x65/255f,0x03/255f,0xff/255f);
    public static Color greenColor =
        new Color(0x00/255f,0xea/255f,0x48/255f,0xff/255f);
    public static Color blueColor =
        new Color(0x08/255f,0x65/255f,0xf9/255f,0xff/255f);
    public static Color cyanColor =
        new Color(0x9e/255f,0xed/255f,0xff/255f,0xff/255f);
    public static Color pinkColor =
        new Color(0xff/255f,0x50/255f,0xd9/255f,0xff/255f);
    public static Color yellowColor =
        new Color(0xff/255f,0xdd/255f,0x00/255f,0xff/255f);
    public static int playerLevel = 1;
    public static int pointsPerLevel = 10000;
    public static float flyY = 265;
    public static float flyMaxY = 600;
    /**
     * As with dimAlpha, the float keeps only about seven significant digits of this literal.
     */
    public static float flyScale = 0.91666666666666666666666666666667f;
    public static float flyX = 300;
    public static float flyBottomY = 600;
    public static float flyHeight = 700;
    public static float flyLimitY = 600;
    public static float flyDrag = 0.6f;
    public static float flyRangeX = 200;
    public static float flyRangeY = 300;
    public static float flyJitter = 0.03f;
    public static float flyMaxDistance = 1100;
    public static float flyInertia = 0.5f;
    public static float flyFriction = 0.9f;
    public static float flyStep = 30;
    public static float flyBaseY = 565;
    public static float flyPadding = 40;
    public static float flySpacing = 100;
    public static float flyAlphaStep = 0.08f;
    public static float flyAlphaMin = 0.2f;
    /**
     * Copies screenBottomY (633), the same value bottomLine holds.
     */
    public static float flyBottomLine = screenBottomY;
    public static float flyOffsetA = 0;
    public static float flyOffsetB = 0;
    public static float flyOffsetC = 0;
    public static float flyAngle = 4;
    public static float flyMaxWidth = 860;
    /**
     * flyAngleMin (-4) and flyAngleMax (4) sit symmetrically around zero, and flyAngle equals the
     * maximum.
     */
    public static float flyAngleMin = -4;
    public static float flyOffsetD = 0;
    public static float flyAngleMax = 4;
    public static float flyRightLimit = 860;
    public static boolean soundMenu = true;
    public static boolean soundGame = true;
    public static boolean soundResults = true;
    public static int starterBubbles = 2;
    public static int extraBubbles = 3;
    public static int minPopCount = 15;
    public static int ballTypeCount = 9;
    public static int colorTypeCount = 10;
}
