/*
 * Shows a paged grid of catalogue entries as product tiles and category tiles, optionally preceded
 * by a back tile at position 0. While the back tile is on, each adapter position is one higher
 * than its paged list index. getItemCount adds one, getItem subtracts one, and the single
 * registered data observer is wrapped in a proxy that is given that offset. Product tiles read
 * price, tags, stock and cart counts from the KassaService when bound. They then subscribe to its
 * grid change bus so the count badge refreshes without a rebind; each subscription is held in the
 * shared CompositeDisposable and disposed on rebind and on recycle. Category tiles are dimmed when
 * the cart highlights other categories.
 */
package ru.evvitra.pos.ui.grid;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Set;
import java.util.stream.Collectors;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Tag;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.check.CheckAdapter;
import ru.evvitra.pos.ui.custom.AdapterDataObserverProxy;
import ru.evvitra.pos.ui.custom.EllipsizeTextView;
import ru.evvitra.pos.ui.custom.NpaLinearLayoutManager;
import ru.evvitra.pos.ui.plan.adapter.TagsAdapter;
import ru.evvitra.pos.utils.ViewUtils;

public class GridAdapter extends PagedListAdapter<NomenclativeItem, RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; onCreateViewHolder throws on any other value.
     */
    public final static int TYPE_BACK = 0;
    public final static int TYPE_ITEM = 1;
    public final static int TYPE_GROUP = 2;
    /**
     * Maximum number of tags a product tile lists; with six visible tags, only the first four by
     * visible name appear.
     */
    public static final int MAX_TAGS_LIMIT = 4;
    private final OnGridItemClickListener onGridItemClickListener;
    /**
     * Optional; while it is null, clicks on the back tile do nothing.
     */
    private OnGridBackClickListener onGridBackClickListener = null;
    private boolean isShowBackButton = false;

    /**
     * Supplied by the owner through setCompositeDisposable. Every product tile's count
     * subscription is added here and removed on rebind or recycle. It must therefore be set before
     * the first product tile is bound.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * The one proxy currently registered with the superclass; null when none is registered.
     */
    private AdapterDataObserverProxy observer;
    /**
     * One pool shared by the nested tag lists of all product tiles, so tag views released by one
     * tile can be reused in another.
     */
    RecyclerView.RecycledViewPool tagsViewPool = new RecyclerView.RecycledViewPool();
    private final KassaService kassaService;
    /**
     * These display preferences are read once in the constructor; a changed preference only shows
     * in a newly created adapter.
     */
    private final int textLinesWithImg;
    private final boolean isGridTextCompactly;
    private final boolean isShowRemainders;

    public GridAdapter(OnGridItemClickListener onGridItemClickListener,
                       KassaService kassaService, PreferencesHelper preferencesHelper) {
        // Both checks return false, so no old item is ever matched with a new one. A newly
        // submitted list is therefore diffed as removal of all old rows and insertion of all new
        // ones.
        super(new DiffUtil.ItemCallback<NomenclativeItem>() {
            @Override
            public boolean areItemsTheSame(NomenclativeItem oldItem, NomenclativeItem newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(NomenclativeItem oldItem, NomenclativeItem newItem) {
                return false;
            }
        });
        this.onGridItemClickListener = onGridItemClickListener;
        this.kassaService = kassaService;
        this.textLinesWithImg = preferencesHelper.getGridTextLines();
        this.isGridTextCompactly = preferencesHelper.isGridTextCompactly();
        this.isShowRemainders = preferencesHelper.isShowRemainders();
    }

    public boolean isShowBackButton() {
        return isShowBackButton;
    }

    public void setShowBackButton(boolean showBackButton) {
        // Only flips the flag. getItemCount, getItem and the observer offset read it on their next
        // call, and no change is notified here.
        isShowBackButton = showBackButton;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_BACK) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_back_item, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_product_item, parent, false);
            ProductViewHolder holder = new ProductViewHolder(view);

            Context context = view.getContext();
            // Each product tile's horizontal tag list is set up once here rather than in bind. It
            // gets no item animator, the shared pool, a 2 dp spacing decoration, no nested
            // scrolling, and a fresh TagsAdapter that bind fills later.
            NpaLinearLayoutManager layoutManager = new NpaLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

            holder.tagsList.setLayoutManager(layoutManager);
            holder.tagsList.setItemAnimator(null);
            holder.tagsList.setRecycledViewPool(tagsViewPool);
            int dp2 = ViewUtils.dpToPx(2);
            holder.tagsList.addItemDecoration(new CheckAdapter.MySpacingItemDecoration(0, dp2, 0, 0));
            holder.tagsList.setNestedScrollingEnabled(false);

            TagsAdapter tagsAdapter = new TagsAdapter(context);
            holder.tagsList.setAdapter(tagsAdapter);
            return holder;
        } else if (viewType == TYPE_GROUP) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_group_item, parent, false);
            return new GroupViewHolder(view);
        } else {
            throw new RuntimeException("No match for " + viewType + ".");
        }
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // Only one observer is kept. The previous proxy is removed first, so registering a second
        // observer replaces the first rather than adding to it.
        unregisterAdapterDataObserver(this.observer);
        // The lambda reads isShowBackButton each time it is invoked, returning 1 while the back
        // tile is shown and 0 otherwise.
        this.observer = new AdapterDataObserverProxy(observer, () -> isShowBackButton ? 1 : 0);
        super.registerAdapterDataObserver(this.observer);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // The argument is ignored: whatever proxy is stored gets removed, and a call with nothing
        // stored does nothing.
        if (this.observer != null) {
            super.unregisterAdapterDataObserver(this.observer);
            this.observer = null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the back tile only while the flag is on; otherwise position 0 is the first
        // paged item.
        if (isShowBackButton && isPositionHeader(position)) {
            return TYPE_BACK;
        }
        NomenclativeItem nomenclativeItem = getItemByPosition(position);
        // A null item is given the product layout, as is any item that is not a group.
        if (nomenclativeItem != null && nomenclativeItem.isGroup) {
            return TYPE_GROUP;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // With the back tile shown, 10 paged items give 11 rows.
        return super.getItemCount() + (isShowBackButton ? 1 : 0);
    }

    public void setOnGridBackClickListener(OnGridBackClickListener onGridBackClickListener) {
        this.onGridBackClickListener = onGridBackClickListener;
    }

    @Nullable
    @Override
    protected NomenclativeItem getItem(int position) {
        // Maps an adapter position to a paged list index; with the back tile, position 3 reads
        // index 2. Callers must not pass 0 while the back tile is shown, since that asks for index
        // -1. getItemViewType and onBindViewHolder avoid this by handling the header before
        // calling here.
        return super.getItem(position - (isShowBackButton ? 1 : 0));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            // The listener field is read at click time, so a listener set after binding is still
            // used.
            holder.itemView.setOnClickListener(view -> {
                if (onGridBackClickListener != null) {
                    onGridBackClickListener.onClick();
                }
            });
        } else if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            NomenclativeItem currentNomenclativeItem = getItemByPosition(position);

            // When the item is still null, the tile drops the listeners, name, price and image
            // from its previous binding.
            if (currentNomenclativeItem != null) {
                productViewHolder.bind(currentNomenclativeItem, compositeDisposable, kassaService,
                        textLinesWithImg, isGridTextCompactly, isShowRemainders);
                // The lambdas capture the bound item, so every rebind installs fresh listeners;
                // otherwise a click would act on the previously bound item.
                holder.itemView.setOnClickListener(v -> onGridItemClickListener.onClick(currentNomenclativeItem));
                holder.itemView.setOnLongClickListener(v -> {
                    onGridItemClickListener.onLongClick(currentNomenclativeItem);
                    return true;
                });
            } else {
                holder.itemView.setOnClickListener(null);
                holder.itemView.setOnLongClickListener(null);
                productViewHolder.productName.setText(null);
                productViewHolder.productPrice.setVisibility(View.GONE);
                productViewHolder.img.setVisibility(View.GONE);
            }
        } else if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            NomenclativeItem currentNomenclativeItem = getItemByPosition(position);

            if (currentNomenclativeItem != null) {
                // An empty highlight set leaves every category at full opacity. Otherwise only ids
                // in the set stay opaque; for example, with {A}, category B is dimmed.
                Set<String> highlightedCategoriesIds = kassaService.getCurrentCart().getHighlightedCategoriesIds();

                boolean isHighlighted = highlightedCategoriesIds.isEmpty()
                        || highlightedCategoriesIds.contains(currentNomenclativeItem.id);
                groupViewHolder.bind(currentNomenclativeItem, isHighlighted);
                holder.itemView.setOnClickListener(v -> onGridItemClickListener.onClick(currentNomenclativeItem));
            }
        }
    }

    /**
     * Positions passed here are adapter positions that already count the back tile; the shift
     * happens in getItem.
     */
    private NomenclativeItem getItemByPosition(int position) {
        return getItem(position);
    }

    public void setCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // Stops a recycled tile's count subscription so it no longer updates for its old item,
            // and removes it from the shared container. Nulling the field keeps the next bind from
            // disposing it a second time.
            Disposable disposable = productViewHolder.disposable;
            if (disposable != null) {
                disposable.dispose();
                compositeDisposable.delete(disposable);
                productViewHolder.disposable = null;
            }
        }
        super.onViewRecycled(holder);
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    public interface OnGridItemClickListener {
        void onClick(NomenclativeItem nomenclativeItem);

        void onLongClick(NomenclativeItem nomenclativeItem);
    }

    public interface OnGridBackClickListener {
        void onClick();
    }

    /**
     * The back tile holds no views of its own; its click listener is set in onBindViewHolder.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_name)
        public EllipsizeTextView productName;
        @BindView(R.id.product_remainders)
        public TextView productRemainders;
        @BindView(R.id.product_count)
        public TextView productCount;
        @BindView(R.id.product_price)
        public TextView productPrice;
        @BindView(R.id.in_stop_list_img)
        public View inStopListImg;
        @BindView(R.id.product_uom)
        public TextView productUom;
        @BindView(R.id.marker)
        public View marker;
        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.container)
        public View container;

        /**
         * The tile's current subscription to count changes, also held in the adapter's
         * CompositeDisposable. It is null before the first bind and after recycling.
         */
        public Disposable disposable = null;
        @BindView(R.id.tags_list)
        RecyclerView tagsList;

        public ProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills every view of the tile from one item in this order: price, colour marker, then
         * tags or stock or unit, stop-list mark, name and image, and the count badge. It finally
         * subscribes to count changes. compositeDisposable must be non-null.
         */
        public void bind(NomenclativeItem currentNomenclativeItem, CompositeDisposable compositeDisposable,
                         KassaService kassaService,
                         int textLinesWithImg, boolean isGridTextCompactly, boolean isShowRemainders) {
            BigDecimal price = currentNomenclativeItem.getCurrentPrice(kassaService.getCurrentPriceListId());
            // A missing, zero or negative price hides the price label; 0.00 is hidden, while 12.50
            // is printed.
            if (price == null || price.compareTo(BigDecimal.ZERO) <= 0) {
                productPrice.setVisibility(View.GONE);
            } else {
                productPrice.setVisibility(View.VISIBLE);
                productPrice.setText(NumbersUtils.printPrice(price));
            }

            marker.setBackgroundColor(currentNomenclativeItem.getColor());

            // Tags count only when at least one has isShowMe. A list of only hidden tags behaves
            // like no tags, and the tag strip gives way to stock or unit.
            if (currentNomenclativeItem.tags == null || currentNomenclativeItem.tags.isEmpty() || currentNomenclativeItem.tags.stream().noneMatch(t -> t.isShowMe)) {
                tagsList.setVisibility(View.GONE);

                // Stock is shown only if enabled in preferences, known for the item, and
                // isStopCount is false. In that case the unit name is appended to the stock text
                // instead of using its own label.
                if (isShowRemainders && currentNomenclativeItem.remainders != null && !currentNomenclativeItem.isStopCount()) {
                    productRemainders.setVisibility(View.VISIBLE);
                    productUom.setVisibility(View.GONE);
                    productRemainders.setText(String.format("%s %s", NumbersUtils.printCount(currentNomenclativeItem.remainders), currentNomenclativeItem.uomName));
                    // Zero or negative stock, such as 0 or -2, gets the bad background; 5 gets the
                    // good one.
                    if (currentNomenclativeItem.remainders.compareTo(BigDecimal.ZERO) <= 0) {
                        productRemainders.setBackgroundResource(R.drawable.grid_remainders_bad_bg);
                    } else {
                        productRemainders.setBackgroundResource(R.drawable.grid_remainders_good_bg);
                    }
                } else {
                    productUom.setVisibility(View.VISIBLE);
                    productUom.setText(currentNomenclativeItem.uomName);
                    productRemainders.setVisibility(View.GONE);
                }
            } else {
                // When visible tags are shown, neither stock nor unit is shown.
                productRemainders.setVisibility(View.GONE);
                productUom.setVisibility(View.GONE);

                TagsAdapter tagsAdapter = (TagsAdapter) tagsList.getAdapter();
                // If the tag list has no adapter, its visibility stays as the previous binding
                // left it.
                if (tagsAdapter != null) {
                    tagsList.setVisibility(View.VISIBLE);
                    // Hidden tags are filtered out before sorting, so the limit counts only
                    // visible ones.
                    tagsAdapter.submitList(
                            currentNomenclativeItem.tags.stream()
                                    .filter(t -> t.isShowMe)
                                    .sorted(Comparator.comparing(Tag::getVisibleName))
                                    .limit(MAX_TAGS_LIMIT)
                                    .collect(Collectors.toList()));
                }
            }

            // The stop-list mark and the image restriction apply only while the current document
            // is a sale. In other document types a stop-listed item shows its image and no mark.
            boolean isSaleMode = kassaService.getCurrentDocType() == DocType.SALE;
            inStopListImg.setVisibility(isSaleMode && currentNomenclativeItem.inStopList ? View.VISIBLE : View.GONE);
            // Загрузка изображения
            if (!TextUtils.isEmpty(currentNomenclativeItem.imgUrl)
                    && (!isSaleMode || !currentNomenclativeItem.inStopList)) {
                // The compact-mode preference decides whether the custom view ellipsizes the name
                // with "..".
                if (isGridTextCompactly) {
                    productName.setNeedEllipsize(true);
                    productName.setEllipsizeText("..", 15);
                } else {
                    productName.setNeedEllipsize(false);
                }
                // Обычные пробелы заменяются неразрывными
                productName.setText(currentNomenclativeItem
                        .name
                        .replace(' ', '\u00A0'));
                // With an image, the name keeps the configured line count and wraps its height,
                // leaving room for the picture.
                productName.setLines(textLinesWithImg);
                ViewGroup.LayoutParams layoutParams = productName.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                productName.setLayoutParams(layoutParams);
                img.setVisibility(View.VISIBLE);
                // Glide, bound to the tile's view, loads the URL into img.
                Glide.with(itemView)
                        .load(currentNomenclativeItem.imgUrl)
                        .into(img);
            } else {
                // Outside compact mode the name is shown with its spaces unchanged; non-breaking
                // spaces are used only in compact mode here.
                if (isGridTextCompactly) {
                    productName.setNeedEllipsize(true);
                    productName.setEllipsizeText("..", 15);
                    productName.setText(currentNomenclativeItem
                            .name
                            .replace(' ', '\u00A0'));
                } else {
                    productName.setNeedEllipsize(false);
                    productName.setText(currentNomenclativeItem
                            .name);
                }
                // Without an image, the name may use any number of lines and fills the tile
                // height.
                productName.setLines(Integer.MAX_VALUE);
                ViewGroup.LayoutParams layoutParams = productName.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                productName.setLayoutParams(layoutParams);
                productName.setLines(Integer.MAX_VALUE);
                img.setVisibility(View.GONE);
            }
            // The count and the request-mode fade are set now, then refreshed by the subscription
            // below on each matching event.
            updateCount(currentNomenclativeItem, kassaService);
            // Подписка на события изменения количества
            if (disposable != null) {
                // A rebound tile drops its previous item's subscription; otherwise that lambda
                // would keep writing the old item's count into this tile.
                disposable.dispose();
                compositeDisposable.delete(disposable);
                disposable = null;
            }
            // Events are handled on the main thread because the handler touches views. An event
            // with a null uuid refreshes every subscribed tile; one with a uuid refreshes only
            // that item's tile.
            compositeDisposable.add(disposable = kassaService
                    .getGridItemChangeEventBus()
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(gridItemChange -> gridItemChange.nomenclativeItemUuid == null
                            || gridItemChange.nomenclativeItemUuid.equals(currentNomenclativeItem.id))
                    .subscribe(gridItemChange -> updateCount(currentNomenclativeItem, kassaService)));
        }

        private void updateCount(NomenclativeItem currentNomenclativeItem, KassaService kassaService) {
            // The service must return a non-null count. Zero or below hides the badge, while 2.5
            // is printed through printCount.
            BigDecimal count = kassaService.getNomenclativeItemCount(currentNomenclativeItem.id);
            if (count.compareTo(BigDecimal.ZERO) <= 0) {
                productCount.setVisibility(View.GONE);
            } else {
                productCount.setText(NumbersUtils.printCount(count.doubleValue()));
                productCount.setVisibility(View.VISIBLE);
            }
            // Only in request mode is the tile faded to 0.3 when the cart already holds the item,
            // and restored to 1 otherwise. Other document types leave the alpha as it was.
            if (kassaService.getCurrentDocType() == DocType.REQUEST) {
                if (kassaService.getCurrentCart().getProductQuantities().containsKey(currentNomenclativeItem.id)) {
                    container.setAlpha(0.3f);
                } else {
                    container.setAlpha(1);
                }
            }

        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_name)
        public TextView productName;
        @BindView(R.id.container)
        public CardView container;
        @BindView(R.id.nomenclatures_count)
        public TextView nomenclaturesCount;
        @BindView(R.id.child_categories_count)
        public TextView childCategoriesCount;

        public GroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Name, colour and counts come from the item; isHighlighted is worked out by the adapter
         * from the cart.
         */
        public void bind(NomenclativeItem currentNomenclativeItem, boolean isHighlighted) {
            productName.setText(currentNomenclativeItem.getName());
            container.setCardBackgroundColor(currentNomenclativeItem.getColor());
            // Categories that are not highlighted are drawn at 0.4 opacity.
            container.setAlpha(isHighlighted ? 1 : 0.4f);
            Resources resources = itemView.getResources();
            // A category with neither products nor subcategories shows only the empty text, placed
            // in the subcategory label.
            if (currentNomenclativeItem.nomenclaturesCount == 0 && currentNomenclativeItem.childCategoriesCount == 0) {
                nomenclaturesCount.setVisibility(View.GONE);
                childCategoriesCount.setVisibility(View.VISIBLE);
                childCategoriesCount.setText(R.string.category_is_empty);
            } else {
                if (currentNomenclativeItem.nomenclaturesCount > 0) {
                    nomenclaturesCount.setVisibility(View.VISIBLE);
                    // The count cast to int picks the plural form, and the uncast value fills the
                    // format; for example, 3 selects the form for three products.
                    nomenclaturesCount.setText(resources.getQuantityString(R.plurals.numberOfProduct,
                            (int) currentNomenclativeItem.nomenclaturesCount,
                            currentNomenclativeItem.nomenclaturesCount));
                } else {
                    nomenclaturesCount.setVisibility(View.GONE);
                }
                // Each count label appears only for a positive count; 0 products and 2
                // subcategories shows only the subcategory line.
                if (currentNomenclativeItem.childCategoriesCount > 0) {
                    childCategoriesCount.setVisibility(View.VISIBLE);
                    childCategoriesCount.setText(resources.getQuantityString(R.plurals.numberOfCategories,
                            (int) currentNomenclativeItem.childCategoriesCount,
                            currentNomenclativeItem.childCategoriesCount));
                } else {
                    childCategoriesCount.setVisibility(View.GONE);
                }
            }
        }
    }


}
