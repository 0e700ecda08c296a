package ru.evvitra.pos.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;
import androidx.room.paging.LimitOffsetDataSource;
import org.robolectric.RuntimeEnvironment;

import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import ru.evvitra.core.data.bo.plan.enums.PlanElementType;
import ru.evvitra.core.data.bo.plan.stumps.PlanSettings;
import ru.evvitra.pos.data.db.model.DeviceModel;
import ru.evvitra.pos.data.db.model.DiscountModel;
import ru.evvitra.pos.data.db.model.NomenclativeItemModel;
import ru.evvitra.pos.data.db.model.NomenclativePriceModel;
import ru.evvitra.pos.data.db.model.ReceiptModel;
import ru.evvitra.pos.data.db.model.UserModel;
import ru.evvitra.pos.data.db.model.crpt.CrptDocumentModel;
import ru.evvitra.pos.data.db.model.crpt.TapModel;
import ru.evvitra.pos.data.db.model.production.PlanElementModel;
import ru.evvitra.pos.data.db.model.production.PlanModel;
import ru.evvitra.pos.data.db.model.production.PlanStepModel;
import ru.evvitra.pos.data.db.model.production.StepWithElementsModel;
import ru.evvitra.pos.data.db.repository.NomenclativeDaoUtils;

/**
 * The DAOs against a real database created by AppDatabase_Impl. The type converters read the
 * app's Gson through App.INSTANCE, which the application started by Robolectric provides.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private AppDatabase db;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        assertTrue(db instanceof AppDatabase_Impl);
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static NomenclativeItemModel item(String id, String parentId, boolean group, String name, boolean stop) {
        NomenclativeItemModel m = new NomenclativeItemModel(id);
        m.setExtId("ext-" + id);
        m.setParentId(parentId);
        m.setGroup(group);
        m.setName(name);
        m.setStopCount(stop);
        m.setShowInGrid(true);
        m.setBarCodes(";460" + id + ";");
        m.setPrices(Collections.singletonMap("-1", new java.math.BigDecimal("10.50")));
        return m;
    }

    @Test
    public void catalogueIsStoredAndReadByPriceListGroupAndSearch() {
        List<NomenclativeItemModel> items = Arrays.asList(item("g1", null, true, "Напитки", false),
                item("p1", "g1", false, "Latte", false), item("p2", "g1", false, "Lemonade", true),
                item("p3", "g1", false, "Tea", false));
        List<NomenclativePriceModel> prices = new ArrayList<>();
        for (NomenclativeItemModel i : items) {
            NomenclativePriceModel p = new NomenclativePriceModel();
            p.setProductId(i.getId());
            p.setPriceListId(i.getId().equals("p3") ? "other" : "-1");
            prices.add(p);
        }
        db.getProductDao().insert(items).blockingAwait();
        db.getProductDao().insertPrices(prices).blockingAwait();

        // Stop-listed items only when asked for; p3 is not in price list -1.
        assertEquals(1, db.getProductDao().getByGroupIdObservable("-1", "g1", false).blockingFirst().size());
        assertEquals(2, db.getProductDao().getByGroupIdObservable("-1", "g1", true).blockingFirst().size());
        assertEquals("Latte", db.getProductDao().getByExtId("ext-p1").blockingGet().getName());
        assertEquals(new java.math.BigDecimal("10.50"), db.getProductDao().getById("p1").blockingGet().getPrices().get("-1"));
        assertEquals(1, db.getProductDao().searchByBarCode("-1", "460p1").blockingFirst().size());

        // Every word must match; the raw query is paged by a LimitOffsetDataSource.
        LimitOffsetDataSource<NomenclativeItemModel> search = (LimitOffsetDataSource<NomenclativeItemModel>) db.getProductDao()
                .search(NomenclativeDaoUtils.buildSearchQuery(
                        "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = :priceListId",
                        "-1", Arrays.asList("l", "e"), true, true, false)).create();
        List<NomenclativeItemModel> found = search.loadRange(0, 10);
        assertEquals(Arrays.asList("Latte", "Lemonade"), Arrays.asList(found.get(0).getName(), found.get(1).getName()));

        Map<String, Double> remainders = new HashMap<>();
        remainders.put("p1", 7.0);
        remainders.put("p2", null);
        db.getProductDao().updateRemainders(remainders);
        assertEquals(7.0, db.getProductDao().getById("p1").blockingGet().getRemainders(), 0);

        // The second copy of the catalogue is a separate table set.
        assertNull(db.getTempProductDao().getById("p1").blockingGet());
    }

    private static ReceiptModel receipt(String id, long date, String state, long intNum) {
        ReceiptModel r = new ReceiptModel();
        r.setId(id);
        r.setDate(date);
        r.setState(state);
        r.setIntNum(intNum);
        r.setShiftNum("5");
        r.setDocumentType("SALE");
        r.setTotalPrice(100);
        return r;
    }

    @Test
    public void receiptsMoveThroughSendingStatesAndArePagedNewestFirst() {
        db.getReceiptDao().insert(Arrays.asList(receipt("r1", 1000, "SUCCESS", 1), receipt("r2", 2000, "SUCCESS", 2),
                receipt("r3", 3000, "NEW", 3))).blockingAwait();

        db.getReceiptDao().updateSetSendingWhereSent(Arrays.asList(1, 3)).blockingAwait();
        assertEquals("SENDING", db.getReceiptDao().getById("r1").blockingGet().getState());
        assertEquals("NEW", db.getReceiptDao().getById("r3").blockingGet().getState());
        assertEquals(2, db.getReceiptDao().getSuccessfulByShift(5).blockingGet().size());
        assertEquals(Long.valueOf(1), db.getReceiptDao().getCountByShiftAndState(5, "NEW").blockingGet());

        LimitOffsetDataSource<ReceiptModel> page = (LimitOffsetDataSource<ReceiptModel>) db.getReceiptDao().getAllAsDataSource().create();
        assertEquals(3, page.countItems());
        assertEquals("r2", page.loadRange(1, 1).get(0).getId());

        db.getReceiptDao().deleteOlderThen(2500).blockingAwait();
        assertEquals(1, db.getReceiptDao().getAll().blockingGet().size());
    }

    @Test
    public void planStepsComeWithTheirElementsAndPlanSettingsSurvive() {
        PlanModel plan = new PlanModel();
        plan.planId = "plan";
        plan.settings = new PlanSettings();
        plan.settings.amountCalcSteps = 3;
        db.getPlanDao().insert(plan).blockingAwait();
        PlanModel bare = new PlanModel();
        bare.planId = "bare";
        db.getPlanDao().insert(bare).blockingAwait();

        PlanStepModel step = new PlanStepModel();
        step.id = "s1";
        step.planId = "plan";
        db.getPlanStepDao().insert(step).blockingAwait();
        PlanElementModel el = new PlanElementModel();
        el.id = "e1";
        el.planStepId = "s1";
        el.type = PlanElementType.PRODUCE;
        db.getPlanElementDao().insert(Collections.singletonList(el)).blockingAwait();

        List<StepWithElementsModel> steps = db.getPlanStepDao().loadAllStepsWithElementsByPlanId("plan").blockingGet();
        assertEquals(1, steps.size());
        assertEquals(PlanElementType.PRODUCE, steps.get(0).planElementModelList.get(0).type);
        assertEquals(3, db.getPlanDao().getById("plan").blockingGet().settings.amountCalcSteps);
        assertNull(db.getPlanDao().getById("bare").blockingGet().settings);
    }

    @Test
    public void usersDevicesDiscountsAndTapsQueries() {
        UserModel older = new UserModel();
        older.setId("u1");
        older.setLastLoginDate(100);
        older.setRoleSlugs(Arrays.asList("tablet_sales"));
        UserModel newer = new UserModel();
        newer.setId("u2");
        newer.setLastLoginDate(200);
        db.getUserDao().insert(Arrays.asList(older, newer)).blockingAwait();
        List<UserModel> recent = db.getUserDao().getRecent(1).blockingGet();
        assertEquals("u2", recent.get(0).getId());
        assertEquals(Arrays.asList("tablet_sales"), db.getUserDao().getById("u1").blockingGet().getRoleSlugs());

        DeviceModel off = new DeviceModel();
        off.setId("d1");
        off.setType("SCALE");
        DeviceModel on = new DeviceModel();
        on.setId("d2");
        on.setType("SCALE");
        on.setEnabled(true);
        db.getDeviceDao().insert(Arrays.asList(off, on)).blockingAwait();
        assertEquals("d2", db.getDeviceDao().getOneByType("SCALE", true).blockingGet().get(0).getId());
        assertEquals(2, db.getDeviceDao().getAllByType("SCALE", false).blockingGet().size());

        DiscountModel d = new DiscountModel();
        d.setId("disc");
        d.setTimeFrom(new LocalTime(9, 30));
        d.setCategories(new HashSet<>(Arrays.asList("c1", "c2")));
        d.setAuto(true);
        db.getDiscountDao().insert(d).blockingAwait();
        DiscountModel read = db.getDiscountDao().getByIsAuto(true).blockingGet().get(0);
        assertEquals(new LocalTime(9, 30), read.getTimeFrom());
        assertEquals(new HashSet<>(Arrays.asList("c1", "c2")), read.getCategories());

        TapModel t1 = new TapModel();
        t1.setId("t1");
        t1.setNumber(4L);
        TapModel t2 = new TapModel();
        t2.setId("t2");
        t2.setNumber(7L);
        db.getTapDao().insert(Arrays.asList(t1, t2)).blockingAwait();
        assertEquals(Long.valueOf(7), db.getTapDao().getLastTap().blockingGet().getNumber());

        CrptDocumentModel created = new CrptDocumentModel();
        created.setId("doc1");
        created.setState("CREATED");
        created.setShiftId("5");
        CrptDocumentModel accepted = new CrptDocumentModel();
        accepted.setId("doc2");
        accepted.setState("ACCEPTED");
        accepted.setShiftId("5");
        db.getCrptDocumentDao().insert(Arrays.asList(created, accepted)).blockingAwait();
        assertEquals(1, db.getCrptDocumentDao().getByStateWithLimit(10).blockingGet().size());
        assertEquals(Long.valueOf(1), db.getCrptDocumentDao().getCountByShiftIdNotSuccess("5").blockingGet());
        assertTrue(db.getTagDao().getAll().blockingGet().isEmpty());
    }
}
