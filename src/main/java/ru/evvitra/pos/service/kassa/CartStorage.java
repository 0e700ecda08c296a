package ru.evvitra.pos.service.kassa;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Data;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.cart.CartWithEmpty;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.BuildConfig;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

/**
 * Holds one current cart per DocType and a list of pending carts in memory. Both can be copied to
 * a JSON file in the app files directory and read back from it.
 */
public class CartStorage {

    private static final String BACKUP_FILE_PATH = "carts_backup.json";

    /**
     * Карты для типов ордеров (текущие)
     */
    private final Map<DocType, Cart> currentCartsMap;
    /**
     * Отложенные чеки
     */
    private final List<Cart> pendingCarts;

    /**
     * Контекст приложения
     */
    private final Context context;

    /**
     * Json библиотека
     */
    private final Gson gson;
    private final Type dataType = new TypeToken<DataContainer>() {
    }.getType();

    public CartStorage(final Context context, final Gson gson) {
        this.context = context;
        this.gson = gson;
        this.currentCartsMap = new HashMap<>();
        this.pendingCarts = new ArrayList<>();
    }

    /**
     * Изменяем корзину. Например данные по оплате начали вводить и т.д.
     *
     * @param cart      - новое состояние корзины
     * @param currentDocType - тип корзины для изменений
     */
    public void changeCartByType(final Cart cart, final DocType currentDocType) {
        currentCartsMap.put(currentDocType, cart);
    }

    /**
     * Добавляем текущую корзину к отложенным для данного типа документов
     * и возвращаем её
     *
     * @param currentDocType - тип корзины для переноса в список отложенных
     */
    public Cart putCartToPending(final DocType currentDocType) {
        // If this type has no cart yet, an empty one is created here. Parking such a type
        // therefore puts an empty cart into pending.
        Cart currentCart = getCartByType(currentDocType);

        currentCart.pendingDateTime = TimeUtils.getNow().toDate();
        pendingCarts.add(currentCart);
        // After removal, the next getCartByType for this type starts a fresh cart.
        currentCartsMap.remove(currentDocType);

        return currentCart;
    }


    /**
     * Переносим отложенную корзину в текущую
     *
     * @param cart    - корзина из списка отложенных
     */
    public void restoreCartToCurrent(final Cart cart) {
        // Overwrites any current cart of the same type without parking it. That cart is dropped
        // from this storage.
        currentCartsMap.put(cart.docType, cart);
        pendingCarts.remove(cart);
        cart.pendingDateTime = null;
    }

    /**
     * Удаляем отложенную корзину
     *
     * @param cart - корзина для удаления
     */
    public void removeCartFromPending(final Cart cart) {
        this.pendingCarts.remove(cart);
    }

    /**
     * Отдаём список отложенных корзин для GUI
     *
     * @param currentDocType - Текущий тип документа для фильтрации
     */
    public List<Cart> getPendingCartsListByDocType(final DocType currentDocType) {
        List<Cart> resultCarts = new ArrayList<>();

        for (Cart cart : pendingCarts) {
            if (cart.docType == currentDocType) {
                resultCarts.add(cart);
            }
        }

        // сортировка, сначала более свежие
        Collections.sort(resultCarts, (cart1, cart2) -> {
            if (cart1.pendingDateTime != null && cart2.pendingDateTime != null) {
                return cart2.pendingDateTime.compareTo(cart1.pendingDateTime);
            }
            return 0;
        });

        return resultCarts;
    }

    /**
     * Полностью очищаем корзину для указанного типа
     *
     * @param currentDocType - тип документа для очистки корзины в списке
     */
    public void clearCartByDocType(final DocType currentDocType) {
        // The cart is emptied in place and stays in the map. It is also removed from pending if
        // the pending list holds it.
        for (Map.Entry<DocType, Cart> pair : currentCartsMap.entrySet()) {
            if (pair.getKey() == currentDocType) {
                pair.getValue().clear();
                pendingCarts.remove(pair.getValue());
                break;
            }
        }
    }

    /**
     * Полностью очищаем всё для всех корзин
     *
     * @param needClearPending - нужно очистить список отложенных
     */
    public void clearAllCarts(final boolean needClearPending) {
        // Current carts are emptied, not removed, so references already handed out now see empty
        // carts.
        for (Cart cart : currentCartsMap.values()) {
            cart.clear();
        }
        if (needClearPending) {
            pendingCarts.clear();
        }
    }

    /**
     * Получаем карту для указанного типа документа. Для четырёх типов будет CartWithEmpty.
     *
     * @param currentDocType - тип документа
     */
    public Cart getCartByType(final DocType currentDocType) {

        Cart cart = currentCartsMap.get(currentDocType);

        if (null == cart) {
            switch (currentDocType) {
                case ENTER:
                case REQUEST:
                    cart = new CartWithEmpty(currentDocType, true);
                    break;
                case PART_INVENTORY_GOODS:
                case INVENTORY_GOODS:
                    cart = new CartWithEmpty(currentDocType, false);
                    break;
                default:
                    cart = new Cart(currentDocType);
            }
            // Cached, so later calls for this type return the same object until it is removed or
            // replaced.
            currentCartsMap.put(currentDocType, cart);
        }

        return cart;
    }

    String getFilePath(){
        return context.getFilesDir().getPath() + "/" + BACKUP_FILE_PATH;
    }


    /**
     * Создание резервной копии всего нашего хранилища
     */
    public void saveToFile() {
        Timber.d("Create carts storage backup!");
        // FileWriter truncates the previous backup first. An IOException is only logged, so a
        // failed write can leave a partial file.
        try (FileWriter fw = new FileWriter(getFilePath())) {
            // loadFromFile compares against this exact string. A file saved with any other string
            // is deleted on load.
            DataContainer dataWrapper = new DataContainer(BuildConfig.VERSION_NAME, currentCartsMap, pendingCarts);
            gson.toJson(dataWrapper, fw);
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    /**
     * Восстановление резервной копии всего нашего хранилища; файл другой версии удаляется
     */
    public void loadFromFile() {
        Timber.d("Restore carts storage from backup!");

        boolean removeAfter = false;
        File file = new File(getFilePath());
        // With no backup file, the in-memory carts are kept unchanged.
        if (!file.exists()) return;

        try (FileReader fr = new FileReader(file)) {

            // Gson returns null for an empty file. In that case nothing in memory changes and the
            // file is kept.
            DataContainer dataWrapper = gson.fromJson(fr, dataType);
            if (dataWrapper != null) {
                if (Objects.equals(dataWrapper.getAppVersion(), BuildConfig.VERSION_NAME)) {
                    // Memory is replaced only when the version matches. An exception from fromJson
                    // leaves memory untouched.
                    currentCartsMap.clear();
                    currentCartsMap.putAll(dataWrapper.getCurrentCartsMap());
                    pendingCarts.clear();
                    pendingCarts.addAll(dataWrapper.getPendingCarts());
                } else {
                    Timber.d("Data container is not same app version (%s)", dataWrapper.getAppVersion());
                    removeAfter = true;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            // Deletes only on a version mismatch. A file that fails to parse stays on disk.
            if (removeAfter)
                file.delete();
        }
    }

    /**
     * Returns the live list rather than a copy. Changes made by the caller change this storage.
     */
    public List<Cart> getAllPendingCarts() {
        return pendingCarts;
    }

    @Data
    @AllArgsConstructor
    private static class DataContainer {
        private String appVersion;
        private Map<DocType, Cart> currentCartsMap;
        private List<Cart> pendingCarts;
    }

}
