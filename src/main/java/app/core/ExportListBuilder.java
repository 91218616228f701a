/*
 * Coroutine lambda that merges a sort order, a search query, folder entities, record entities and
 * per-folder stat rows into one Frame of file models and folder models. apply copies its five
 * arguments into a fresh instance and runs invokeSuspend directly with Unit. The stat rows are
 * indexed by id, so each folder can take its record count and latest update time from them. A
 * non-empty query filters records by path and yields an empty folder list. Otherwise folders are
 * built and sorted. Records are then sorted by the same order and mapped to FileModel.
 */
package app.core;

import com.ab.main.base.database.entity.ExportFolderEntity;
import com.ab.main.base.database.entity.ExportRecordEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExportListBuilder extends LambdaBase implements SixArgFunction {
    public final ExportFragmentViewModel repository;
    public SortOrder type;
    public String query;
    public List records;
    public List folders;
    public List folderSet;

    public ExportListBuilder(ExportFragmentViewModel exportFragmentViewModel0, Continuation continuation0) {
        super(6, continuation0);
        this.repository = exportFragmentViewModel0;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Returns an instance bound to the same view model. Its argument fields stay unset until
        // apply fills them.
        return new ExportListBuilder(this.repository, continuation);
    }

    @Override
    public final Object apply(Object type, Object query, Object folders, Object records, Object folderSet, Object continuation) {
        // Each call works on a new instance, so two invocations never share the argument fields.
        ExportListBuilder ex = new ExportListBuilder(this.repository, ((Continuation)continuation));
        ex.type = (SortOrder)type;
        ex.query = (String)query;
        ex.folders = (List)folders;
        ex.records = (List)records;
        ex.folderSet = (List)folderSet;
        return ex.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        List list0;
        ResultUtils.throwOnFailure(object0);
        SortOrder type = this.type;
        String query = this.query;
        List folders = (List)this.folders;
        List records = (List)this.records;
        List folderSet = (List)this.folderSet;
        ExportFragmentViewModel repository = this.repository;
        repository.getClass();
        List records2 = folderSet;
        // The capacity has a floor of 16, so an empty or short row list still gets a map of 16.
        int v = MapUtils.mapCapacity(CollectionUtils.sizeOf(records2));
        if(v < 16) {
            v = 16;
        }
        LinkedHashMap recordMap = new LinkedHashMap(v);
        for(Object element: records2) {
            // A later row with the same id replaces the earlier one, so the last row per folder
            // wins.
            recordMap.put(((ExportRecordRow)element).id, element);
        }
        // Filtering runs before the record sort below, so only matching records get ordered.
        if(!StringUtils.isEmpty(query)) {
            List records3 = records;
            ArrayList collection = new ArrayList();
            for(Object element: records3) {
                if(StringUtils.containsIgnoreCase(((ExportRecordEntity)element).path, query, true)) {
                    collection.add(element);
                }
            }
            records = collection;
        }
        // Folders are listed only when there is no query. A search returns matching records alone.
        if(StringUtils.isEmpty(query)) {
            Iterable folderEntities = folders;
            int size = CollectionUtils.sizeOf(folderEntities);
            List collection2 = new ArrayList(size);
            for(Object next2: folderEntities) {
                ExportFolderEntity entity = (ExportFolderEntity)next2;
                ExportRecordRow record = (ExportRecordRow)recordMap.get(entity.id);
                // Example: a folder with updateTime 100 and a stat row with updateTime 250 shows
                // 250. With no row, or a row whose updateTime is null, it shows 100. The record
                // count falls back to 0 when no row exists. The entity's own updateTime is passed
                // as well.
                long updateTime = record != null && record.updateTime != null ? record.updateTime : entity.updateTime;
                collection2.add(new FolderModel(entity.id, entity.name, entity.parentId, entity.sortOrder, entity.createTime, entity.updateTime, (record == null ? 0 : record.recordCount), updateTime, false, false, 0));
            }
            Locale locale = Locale.getDefault();
            // Ordinals 0 and 1 sort folders with the same name comparator. Ordinals 2 to 5 each
            // use their own comparator, and any other ordinal throws IllegalStateSignal.
            switch(type.ordinal()) {
                case 0: {
                    list0 = ListUtils2.sortedWith(((Iterable)collection2), new NameComparator(locale, 0));
                    break;
                }
                case 1: {
                    list0 = ListUtils2.sortedWith(((Iterable)collection2), new NameComparator(locale, 0));
                    break;
                }
                case 2: {
                    list0 = ListUtils2.sortedWith(((Iterable)collection2), new ActionChain(0, new Action2[]{new ActionCallback3(24), new FileNameLowercaser(locale, 1)}));
                    break;
                }
                case 3: {
                    list0 = ListUtils2.sortedWith(((Iterable)collection2), new LocaleComparator(new FieldComparator(14), locale, 1));
                    break;
                }
                case 4: {
                    list0 = ListUtils2.sortedWith(((Iterable)collection2), new FieldComparator(16));
                    break;
                }
                case 5: {
                    list0 = ListUtils2.sortedWith(((Iterable)collection2), new FieldComparator(15));
                    break;
                }
                default: {
                    throw new IllegalStateSignal();
                }
            }
        }
        else {
            // The folder list is empty while a query is active.
            list0 = Empty.INSTANCE;
        }
        Locale locale2 = Locale.getDefault();
        // Records are sorted by the same order whether or not the folder list was built.
        switch(type.ordinal()) {
            case 0: {
                records = ListUtils2.sortedWith(((Iterable)records), new NameComparator(locale2, 1));
                break;
            }
            case 1: {
                Locale locale3 = Locale.getDefault();
                // Only this order puts the view model itself into the comparator.
                records = ListUtils2.sortedWith(((Iterable)records), new LocaleComparator(new SortComparator(0, repository), locale3, 0));
                break;
            }
            case 2: {
                records = ListUtils2.sortedWith(((Iterable)records), new ActionChain(0, new Action2[]{new ActionCallback3(23), new FileNameLowercaser(locale2, 0)}));
                break;
            }
            case 3: {
                records = ListUtils2.sortedWith(((Iterable)records), new LocaleComparator(new FieldComparator(17), locale2, 2));
                break;
            }
            case 4: {
                // Ordinal 4 keeps records in the order they arrived.
                break;
            }
            // Ordinal 5 reverses the incoming order instead of sorting. For example, [a, b, c]
            // becomes [c, b, a]. A collection of zero or one item is only copied.
            case 5: {
                Iterable recordIterable = records;
                Intrinsics.checkNotNullParameter(recordIterable, "<this>");
                if(recordIterable instanceof Collection && ((Collection)recordIterable).size() <= 1) {
                    records = ListUtils2.toList(recordIterable);
                }
                else {
                    List list3 = ListUtils2.toMutableList(recordIterable);
                    Collections.reverse(list3);
                    records = list3;
                }
                break;
            }
            default: {
                throw new IllegalStateSignal();
            }
        }
        Iterable recordEntities = records;
        int i = CollectionUtils.sizeOf(recordEntities);
        List collection3 = new ArrayList(i);
        for(Object next4: recordEntities) {
            ExportRecordEntity entity = (ExportRecordEntity)next4;
            Intrinsics.checkNotNullParameter(entity, "entity");
            // Each record becomes a FileModel whose last three arguments are false, false and 0.
            collection3.add(new FileModel(entity.id, entity.path, entity.size, entity.createTime, entity.folderId, entity.sortOrder, entity.modifyTime, false, false, 0));
        }
        // Frame takes the file models first and the folder models second.
        return new Frame(((List)collection3), list0);
    }
}
