/*
 * Abstract Room database that exposes one DAO per getter. The concrete subclass supplies the DAO
 * instances, and callers reach them through this type. Adding a DAO means adding an abstract
 * getter here. The getter names do not always match the DAO type they return.
 */
package ru.evvitra.pos.data.db;

import androidx.room.RoomDatabase;

import ru.evvitra.pos.data.db.repository.DeliveryTypeDao;
import ru.evvitra.pos.data.db.repository.DeviceDao;
import ru.evvitra.pos.data.db.repository.DiscountDao;
import ru.evvitra.pos.data.db.repository.ExpiresTypeDao;
import ru.evvitra.pos.data.db.repository.IOEventDao;
import ru.evvitra.pos.data.db.repository.NomenclatureDao;
import ru.evvitra.pos.data.db.repository.OrderEventDao;
import ru.evvitra.pos.data.db.repository.PromoDao;
import ru.evvitra.pos.data.db.repository.ProviderDao;
import ru.evvitra.pos.data.db.repository.ReceiptDao;
import ru.evvitra.pos.data.db.repository.RequestReportDao;
import ru.evvitra.pos.data.db.repository.StoreDao;
import ru.evvitra.pos.data.db.repository.TagDao;
import ru.evvitra.pos.data.db.repository.TempNomenclatureDao;
import ru.evvitra.pos.data.db.repository.UomDao;
import ru.evvitra.pos.data.db.repository.UserDao;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentDao;
import ru.evvitra.pos.data.db.repository.crpt.TapDao;
import ru.evvitra.pos.data.db.repository.plan.PlanDao;
import ru.evvitra.pos.data.db.repository.plan.PlanElementDao;
import ru.evvitra.pos.data.db.repository.plan.PlanStepDao;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Returns the NomenclatureDao, even though the getter is named for products.
     */
    public abstract NomenclatureDao getProductDao();

    /**
     * Returns the TempNomenclatureDao, again under a product-based name.
     */
    public abstract TempNomenclatureDao getTempProductDao();

    public abstract ReceiptDao getReceiptDao();

    /**
     * The three plan getters return DAOs from the repository.plan subpackage.
     */
    public abstract PlanDao getPlanDao();

    public abstract PlanStepDao getPlanStepDao();

    public abstract PlanElementDao getPlanElementDao();

    /**
     * CrptDocumentDao and TapDao (below) come from the repository.crpt subpackage.
     */
    public abstract CrptDocumentDao getCrptDocumentDao();

    public abstract TagDao getTagDao();

    public abstract ProviderDao getProviderDao();

    public abstract UomDao getUomDao();

    public abstract StoreDao getStoreDao();

    public abstract RequestReportDao getRequestReportDao();

    public abstract UserDao getUserDao();

    public abstract OrderEventDao getOrderEventDao();

    public abstract ExpiresTypeDao getExpiresTypeDao();

    public abstract TapDao getTapDao();

    public abstract DeliveryTypeDao getDeliveryTypeDao();

    public abstract DeviceDao getDeviceDao();

    public abstract IOEventDao getIOEventDao();

    public abstract DiscountDao getDiscountDao();

    /**
     * Last getter; each DAO type appears exactly once in this class.
     */
    public abstract PromoDao getPromoDao();
}
