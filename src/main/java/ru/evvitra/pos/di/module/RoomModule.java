/*
 * Builds one Room database over the file pos.db for each module instance and exposes it, its DAOs
 * and the repository interfaces to Dagger. The constructor does all the building, so a RoomModule
 * must be created with an Application before the component that uses it, and providesRoomDatabase
 * then hands out that one object. Each DAO provider takes the AppDatabase as a parameter, so it
 * depends on providesRoomDatabase. Each repository provider just returns the App… implementation
 * Dagger passes in, typed as its interface. Most providers are @Singleton, so Dagger keeps their
 * first result for the component; the unscoped DAO providers run on every request.
 */
package ru.evvitra.pos.di.module;

import android.app.Application;

import androidx.room.Room;

import dagger.Provides;

import javax.inject.Singleton;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.Migrations;
import ru.evvitra.pos.data.db.repository.AppDeliveryTypeRepository;
import ru.evvitra.pos.data.db.repository.AppDeviceRepository;
import ru.evvitra.pos.data.db.repository.AppDiscountRepository;
import ru.evvitra.pos.data.db.repository.AppExpiresTypeRepository;
import ru.evvitra.pos.data.db.repository.AppIOEventRepository;
import ru.evvitra.pos.data.db.repository.AppNomenclatureRepository;
import ru.evvitra.pos.data.db.repository.AppOrderEventRepository;
import ru.evvitra.pos.data.db.repository.AppPromoRepository;
import ru.evvitra.pos.data.db.repository.AppProviderRepository;
import ru.evvitra.pos.data.db.repository.AppReceiptRepository;
import ru.evvitra.pos.data.db.repository.AppRequestReportRepository;
import ru.evvitra.pos.data.db.repository.AppStoreRepository;
import ru.evvitra.pos.data.db.repository.AppTagRepository;
import ru.evvitra.pos.data.db.repository.AppUomRepository;
import ru.evvitra.pos.data.db.repository.AppUserRepository;
import ru.evvitra.pos.data.db.repository.DeliveryTypeDao;
import ru.evvitra.pos.data.db.repository.DeliveryTypeRepository;
import ru.evvitra.pos.data.db.repository.DeviceDao;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.db.repository.DiscountDao;
import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.db.repository.ExpiresTypeDao;
import ru.evvitra.pos.data.db.repository.ExpiresTypeRepository;
import ru.evvitra.pos.data.db.repository.IOEventDao;
import ru.evvitra.pos.data.db.repository.IOEventRepository;
import ru.evvitra.pos.data.db.repository.NomenclatureDao;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.OrderEventDao;
import ru.evvitra.pos.data.db.repository.OrderEventRepository;
import ru.evvitra.pos.data.db.repository.PromoDao;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.db.repository.ProviderDao;
import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.db.repository.ReceiptDao;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.db.repository.RequestReportDao;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.db.repository.StoreDao;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.db.repository.TagDao;
import ru.evvitra.pos.data.db.repository.TagRepository;
import ru.evvitra.pos.data.db.repository.TempNomenclatureDao;
import ru.evvitra.pos.data.db.repository.UomDao;
import ru.evvitra.pos.data.db.repository.UomRepository;
import ru.evvitra.pos.data.db.repository.UserDao;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.db.repository.crpt.AppCrptDocumentRepository;
import ru.evvitra.pos.data.db.repository.crpt.AppTapRepository;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentDao;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.db.repository.crpt.TapDao;
import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.db.repository.plan.AppPlanElementRepository;
import ru.evvitra.pos.data.db.repository.plan.AppPlanRepository;
import ru.evvitra.pos.data.db.repository.plan.AppPlanStepRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanDao;
import ru.evvitra.pos.data.db.repository.plan.PlanElementDao;
import ru.evvitra.pos.data.db.repository.plan.PlanElementRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanStepDao;
import ru.evvitra.pos.data.db.repository.plan.PlanStepRepository;

/**
 * Dagger can only create a module on its own if it has a no-argument constructor, and this one
 * needs an Application, so an instance has to be passed to the component when it is built.
 */
@dagger.Module
public class RoomModule {

  /**
   * Set by the constructor before any provider can be called, so providers never see the initial
   * null.
   */
  private AppDatabase appDatabase = null;

  /**
   * Runs the whole builder chain on the calling thread, so Room's setup cost is paid when the
   * module is created, not on first injection.
   */
  public RoomModule(Application mApplication) {

    // Registers every migration from 27_28 through 105_106 as one unbroken chain, and Room picks
    // the steps that lead from the version stored in pos.db to the version AppDatabase declares.
    // For example, a file at version 100 runs 100_101, 101_102 and so on up to 105_106, six steps
    // in order. No destructive fallback is configured, so if a step is removed or the file is
    // older than 27, Room finds no path and throws IllegalStateException. allowMainThreadQueries
    // turns off Room's check that throws when a query runs on the main thread.
    appDatabase = Room.databaseBuilder(mApplication, AppDatabase.class, "pos.db")
        .addMigrations(
            Migrations.MIGRATION_27_28,
            Migrations.MIGRATION_28_29,
            Migrations.MIGRATION_29_30,
                Migrations.MIGRATION_30_31,
                Migrations.MIGRATION_31_32,
                Migrations.MIGRATION_32_33,
                Migrations.MIGRATION_33_34,
                Migrations.MIGRATION_34_35,
                Migrations.MIGRATION_35_36,
                Migrations.MIGRATION_36_37,
                Migrations.MIGRATION_37_38,
                Migrations.MIGRATION_38_39,
                Migrations.MIGRATION_39_40,
                Migrations.MIGRATION_40_41,
                Migrations.MIGRATION_41_42,
                Migrations.MIGRATION_42_43,
                Migrations.MIGRATION_43_44,
                Migrations.MIGRATION_44_45,
                Migrations.MIGRATION_45_46,
                Migrations.MIGRATION_46_47,
                Migrations.MIGRATION_47_48,
                Migrations.MIGRATION_48_49,
                Migrations.MIGRATION_49_50,
                Migrations.MIGRATION_50_51,
                Migrations.MIGRATION_51_52,
                Migrations.MIGRATION_52_53,
                Migrations.MIGRATION_53_54,
                Migrations.MIGRATION_54_55,
                Migrations.MIGRATION_55_56,
                Migrations.MIGRATION_56_57,
                Migrations.MIGRATION_57_58,
                Migrations.MIGRATION_58_59,
                Migrations.MIGRATION_59_60,
                Migrations.MIGRATION_60_61,
                Migrations.MIGRATION_61_62,
                Migrations.MIGRATION_62_63,
                Migrations.MIGRATION_63_64,
                Migrations.MIGRATION_64_65,
                Migrations.MIGRATION_65_66,
                Migrations.MIGRATION_66_67,
                Migrations.MIGRATION_67_68,
                Migrations.MIGRATION_68_69,
                Migrations.MIGRATION_69_70,
                Migrations.MIGRATION_70_71,
                Migrations.MIGRATION_71_72,
                Migrations.MIGRATION_72_73,
                Migrations.MIGRATION_73_74,
                Migrations.MIGRATION_74_75,
                Migrations.MIGRATION_75_76,
                Migrations.MIGRATION_76_77,
                Migrations.MIGRATION_77_78,
                Migrations.MIGRATION_78_79,
                Migrations.MIGRATION_79_80,
                Migrations.MIGRATION_80_81,
                Migrations.MIGRATION_81_82,
                Migrations.MIGRATION_82_83,
                Migrations.MIGRATION_83_84,
                Migrations.MIGRATION_84_85,
                Migrations.MIGRATION_85_86,
                Migrations.MIGRATION_86_87,
                Migrations.MIGRATION_87_88,
                Migrations.MIGRATION_88_89,
                Migrations.MIGRATION_89_90,
                Migrations.MIGRATION_90_91,
                Migrations.MIGRATION_91_92,
                Migrations.MIGRATION_92_93,
                Migrations.MIGRATION_93_94,
                Migrations.MIGRATION_94_95,
                Migrations.MIGRATION_95_96,
                Migrations.MIGRATION_96_97,
                Migrations.MIGRATION_97_98,
                Migrations.MIGRATION_98_99,
                Migrations.MIGRATION_99_100,
                Migrations.MIGRATION_100_101,
                Migrations.MIGRATION_101_102,
                Migrations.MIGRATION_102_103,
                Migrations.MIGRATION_103_104,
                Migrations.MIGRATION_104_105,
                Migrations.MIGRATION_105_106
        )
        .allowMainThreadQueries()
        .build();
  }

  /**
   * Returns the field rather than building a new database, so every call yields the same object
   * whether or not Dagger caches it.
   */
  @Provides
  @Singleton
  AppDatabase providesRoomDatabase() {
    return appDatabase;
  }

  /**
   * Dagger resolves the AppDatabase parameter through the provider above, so every DAO here comes
   * from the same database object. Bindings are keyed by return type, not by method name, so
   * renaming this method does not change what it provides.
   */
  @Provides
  @Singleton
  NomenclatureDao providesProductDao(AppDatabase appDatabase) {
    return appDatabase.getProductDao();
  }

  /**
   * TempNomenclatureDao is a separate type with its own getter, so injection sites must ask for it
   * by that type and will not receive NomenclatureDao.
   */
  @Provides
  @Singleton
  TempNomenclatureDao providesTempProductDao(AppDatabase appDatabase) {
    return appDatabase.getTempProductDao();
  }

  @Provides
  @Singleton
  ReceiptDao providesReceiptDao(AppDatabase appDatabase) {
    return appDatabase.getReceiptDao();
  }

  @Provides
  @Singleton
  DeviceDao providesDeviceDao(AppDatabase appDatabase) {
    return appDatabase.getDeviceDao();
  }

  @Provides
  @Singleton
  UserDao providesUserDao(AppDatabase appDatabase) {
    return appDatabase.getUserDao();
  }

  @Provides
  @Singleton
  DiscountDao providesDiscountDao(AppDatabase appDatabase) {
    return appDatabase.getDiscountDao();
  }

  @Provides
  @Singleton
  StoreDao providesStoreDao(AppDatabase appDatabase) {
    return appDatabase.getStoreDao();
  }

  @Provides
  @Singleton
  IOEventDao providesIOEventDao(AppDatabase appDatabase) {
    return appDatabase.getIOEventDao();
  }

  /**
   * Same pattern as the others, written on one line; the body returns the database's UomDao
   * unchanged.
   */
  @Provides
  @Singleton
  UomDao providesUomDao(AppDatabase appDatabase) {return appDatabase.getUomDao();}

  @Provides
  @Singleton
  TagDao providesTagDao(AppDatabase appDatabase) {
    return appDatabase.getTagDao();
  }

  @Provides
  PromoDao providesPromoDao(AppDatabase appDatabase) {
    return appDatabase.getPromoDao();
  }

  @Provides
  @Singleton
  ProviderDao providesProviderDao(AppDatabase appDatabase) {
    return appDatabase.getProviderDao();
  }

  @Provides
  @Singleton
  ExpiresTypeDao providesExpiresTypeDao(AppDatabase appDatabase) {
    return appDatabase.getExpiresTypeDao();
  }

  @Provides
  @Singleton
  DeliveryTypeDao providesDeliveryTypeDao(AppDatabase appDatabase) {
    return appDatabase.getDeliveryTypeDao();
  }

  @Provides
  @Singleton
  OrderEventDao providesOrderEventDao(AppDatabase appDatabase) {
    return appDatabase.getOrderEventDao();
  }

  @Provides
  @Singleton
  RequestReportDao providesRequestReportDao(AppDatabase appDatabase) {
    return appDatabase.getRequestReportDao();
  }

  /**
   * PlanDao, PlanElementDao and PlanStepDao, like CrptDocumentDao and TapDao below, are unscoped,
   * so each injection calls the matching AppDatabase getter again.
   */
  @Provides
  PlanDao providesPlanDao(AppDatabase appDatabase) {
    return appDatabase.getPlanDao();
  }

  @Provides
  PlanElementDao providesPlanElementDao(AppDatabase appDatabase) {
    return appDatabase.getPlanElementDao();
  }

  @Provides
  PlanStepDao providesPlanStepDao(AppDatabase appDatabase) {
    return appDatabase.getPlanStepDao();
  }

  @Provides
  CrptDocumentDao providesCrptDocumentDao(AppDatabase appDatabase) {
    return appDatabase.getCrptDocumentDao();
  }

  /**
   * The method name does not follow the others, but TapDao is still bound by its return type, so
   * injection sites request TapDao.
   */
  @Provides
  TapDao providesTap(AppDatabase appDatabase) {
    return appDatabase.getTapDao();
  }

  @Provides
  @Singleton
  DeviceRepository DeviceRepository(AppDeviceRepository appUserRepository) {
    return appUserRepository;
  }

   @Provides
  @Singleton
  DiscountRepository DiscountRepository(AppDiscountRepository appDiscountRepository) {
    return appDiscountRepository;
  }

   @Provides
  @Singleton
  IOEventRepository IOEventRepository(AppIOEventRepository appIOEventRepository) {
    return appIOEventRepository;
  }

   @Provides
  @Singleton
  ProviderRepository ProviderRepository(AppProviderRepository appProviderRepository) {
    return appProviderRepository;
  }

   @Provides
  @Singleton
  StoreRepository StoreRepository(AppStoreRepository appStoreRepository) {
    return appStoreRepository;
  }

   @Provides
  @Singleton
  UserRepository UserRepository(AppUserRepository appUserRepository) {
    return appUserRepository;
  }

  /**
   * The crpt and plan repositories follow the same interface-to-implementation pattern. The
   * parameter type must stay assignable to the return type, or this method no longer compiles.
   */
  @Provides
  @Singleton
  CrptDocumentRepository crptDocumentRepository(AppCrptDocumentRepository appCrptDocumentRepository) {
    return appCrptDocumentRepository;
  }

   @Provides
  @Singleton
  DeliveryTypeRepository deliveryTypeRepository(AppDeliveryTypeRepository appDeliveryTypeRepository) {
    return appDeliveryTypeRepository;
  }

   @Provides
  @Singleton
  ExpiresTypeRepository expiresTypeRepository(AppExpiresTypeRepository appExpiresTypeRepository) {
    return appExpiresTypeRepository;
  }

   @Provides
  @Singleton
  OrderEventRepository orderEventRepository(AppOrderEventRepository appOrderEventRepository) {
    return appOrderEventRepository;
  }

  @Provides
  @Singleton
  PlanElementRepository planElementRepository(AppPlanElementRepository planElementRepository) {
    return planElementRepository;
  }

  @Provides
  @Singleton
  PlanRepository planRepository(AppPlanRepository planRepository) {
    return planRepository;
  }

  @Provides
  @Singleton
  PlanStepRepository planStepRepository(AppPlanStepRepository planStepRepository) {
    return planStepRepository;
  }

  /**
   * Each repository interface may have only one provider in the component. A second method
   * returning NomenclatureRepository would make Dagger report a duplicate binding when the project
   * is built.
   */
  @Provides
  @Singleton
  NomenclatureRepository productRepository(AppNomenclatureRepository appUserRepository) {
    return appUserRepository;
  }

  @Provides
  @Singleton
  PromoRepository promoRepository(AppPromoRepository appPromoRepository) {
    return appPromoRepository;
  }

  /**
   * This module passes no DAO to the implementation; whatever AppReceiptRepository depends on is
   * resolved by Dagger when it constructs that object, not here.
   */
  @Provides
  @Singleton
  ReceiptRepository receiptRepository(AppReceiptRepository appUserRepository) {
    return appUserRepository;
  }

   @Provides
  @Singleton
  RequestReportRepository requestReportRepository(AppRequestReportRepository appRequestReportRepository) {
    return appRequestReportRepository;
  }

  @Provides
  @Singleton
  TagRepository tagRepository(AppTagRepository appTagRepository) {
    return appTagRepository;
  }

  @Provides
  @Singleton
  TapRepository tapRepository(AppTapRepository tapRepository) {
    return tapRepository;
  }

  /**
   * The last binding in the module; like every repository provider above, it adds no logic and
   * only changes the type that the instance is exposed as.
   */
  @Provides
  @Singleton
  UomRepository uomRepository(AppUomRepository appUomRepository) {
    return appUomRepository;
  }
}
