/*
 * Gives each of the four tables its own DAO, built from the configurations DaoMaster registered.
 * It maps each entity class to its DAO so that the session's generic calls find the right one. A
 * DaoSession comes from DaoMaster.newSession, which passes in its map and the identity scope.
 */
package com.ixdevex.uplive.gd;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The app's database session: one DAO per table.
 */
public class DaoSession extends AbstractDaoSession {

    private final VipServiceUserDao vipServiceUserDao;
    private final VipUserInfoDao vipUserInfoDao;
    private final BindMobileSwitchModelDao bindMobileSwitchModelDao;
    private final OrderInfoDao orderInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each DAO gets a configuration that config() has cloned with the requested scope.
        vipServiceUserDao = new VipServiceUserDao(config(daoConfigMap, VipServiceUserDao.class, type), this);
        vipUserInfoDao = new VipUserInfoDao(config(daoConfigMap, VipUserInfoDao.class, type), this);
        bindMobileSwitchModelDao = new BindMobileSwitchModelDao(config(daoConfigMap, BindMobileSwitchModelDao.class, type), this);
        orderInfoDao = new OrderInfoDao(config(daoConfigMap, OrderInfoDao.class, type), this);
        // Registering by entity class lets calls such as insert(entity) choose the DAO from the
        // object's type.
        registerDao(com.ixdevex.uplive.chat.model.VipServiceUser.class, vipServiceUserDao);
        registerDao(com.ixdevex.uplive.chat.model.VipUserInfo.class, vipUserInfoDao);
        registerDao(com.ixdevex.uplive.model.db.BindMobileSwitchModel.class, bindMobileSwitchModelDao);
        registerDao(unnamed.OrderInfo.class, orderInfoDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<? extends AbstractDao<?, ?>> dao, IdentityScopeType type) {
        // Clones the shared configuration so that each session keeps its own identity scope. A DAO
        // class that DaoMaster never registered gives null here, and the clone then throws
        // NullPointerException.
        DaoConfig config = map.get(dao).clone();
        config.initIdentityScope(type);
        return config;
    }

    public VipServiceUserDao getVipServiceUserDao() {
        return vipServiceUserDao;
    }

    public VipUserInfoDao getVipUserInfoDao() {
        return vipUserInfoDao;
    }

    public BindMobileSwitchModelDao getBindMobileSwitchModelDao() {
        return bindMobileSwitchModelDao;
    }

    public OrderInfoDao getOrderInfoDao() {
        return orderInfoDao;
    }
}
