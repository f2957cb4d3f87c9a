/*
 * Collects integer constants: five level values from LEVEL_0 to LEVEL_4 plus the alias
 * LEVEL_1_ALT, and error codes in the 500 and 600 ranges, each described by the comment above it.
 */
package unnamed;

/**
 * 活动话题错误码
 */
public class RankCodes {

    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    /**
     * Has the same value 1 as LEVEL_1, so one switch cannot use both as separate case labels.
     */
    public static final int LEVEL_1_ALT = LEVEL_1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;

    //======================error code==================================
    //获取活动列表信息错误
    public static final int CODE_500 = 500;
    //获取活动列表信息错误，列表为空
    public static final int CODE_501 = 501;
    //获取活动话题信息错误
    public static final int CODE_503 = 503;
    //获取活动列表信息错误,类型超出
    public static final int CODE_502 = 502;
    //参与活动切换异常
    public static final int CODE_505 = 505;
    //异常 活动id不存在
    public static final int CODE_506 = 506;
    //获取公会信息接口错误
    public static final int CODE_507 = 507;
    //获取游戏榜信息错误，列表为空
    public static final int CODE_508 = 508;
    //未被列入匿名名单，无权使用
    public static final int CODE_509 = 509;

    //获取游戏配置异常
    public static final int CODE_600 = 600;
    //获取游戏排名异常
    public static final int CODE_601 = 601;
    //游戏排名返回数量为0
    public static final int CODE_602 = 602;

}
