/*
 * Holds the suspended state of DeviceMigrator.remapFolderIds between resumptions, with the label
 * and the public fields keeping its locals. invokeSuspend records the value it resumes with, then
 * enters that method again with this object.
 */
package app.core;

import com.ab.main.base.database.dao.ExportFolderDao;
import com.ab.main.base.database.entity.ExportFolderEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class RemapFoldersContinuation extends ContinuationImpl5 {
    public int label ;
    public Object result;
    public ExportFolderEntity folder;
    public HashMap folderMap;
    public Iterator iterator;
    public ExportFolderDao folderDao;
   public String folderPath;
   public long timestamp;
   public int  index ;
    public List folders;
    public final        DeviceMigrator outer;



    public RemapFoldersContinuation(     DeviceMigrator migrator,
                                    Continuation completion) {
        super(completion);
        this.outer = migrator;
    }

    @Override
    public final Object invokeSuspend(Object invokeArguments) {
        this.result = invokeArguments;
        // the sign bit marks this call as a resumption
        this.label=this.label | Integer.MIN_VALUE;
        // Returns whatever remapFolderIds returns, which the coroutine machinery treats as either
        // the final result or a suspension marker.
        return this.outer.remapFolderIds(null, this);
    }
}
