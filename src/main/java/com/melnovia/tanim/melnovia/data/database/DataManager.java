/*
 * Maps DorteVo objects, with their nested exam type and result, to flat rows of the DorteVo table
 * through Room, and rebuilds them from those rows. The constructor builds an insert adapter, an
 * update adapter and three shared delete statements, all tied to the one RoomDatabase kept in
 * __db. saveAll pushes a list through the insert adapter inside one transaction. getAll runs a
 * full-table select and rebuilds each object column by column, and fetchAll clears the table from
 * a coroutine. The binders and the reader share one column order, so adding, removing or renaming
 * a column means changing the SQL text, every bind index and the cursor lookups together.
 */
package com.melnovia.tanim.melnovia.data.database;

import android.database.Cursor;

import com.melnovia.tanim.melnovia.dortevo.model.ExamResult;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;
import com.melnovia.tanim.melnovia.model.result.Result;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation of CategoryRepository, the DAO for the DorteVo table. Each DorteVo is stored
 * flat as one row of 53 columns. Columns 1 to 16 hold its own fields, 17 to 39 (23 columns) hold
 * its DorteVoType, and 40 to 53 (14 columns) hold its Result. A null embedded object is kept as a
 * run of all-null columns.
 */
public final class DataManager implements CategoryRepository {
    /**
     * The database every adapter and statement in this class was created against; saveAll, getAll
     * and fetchAll also open and close their transactions and queries on it, so all reads and
     * writes here go through the same connection handling.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole DorteVo rows with INSERT OR REPLACE; saveAll drives it with a list, and each
     * element goes through the typed bind overload defined in the constructor.
     */
    private final EntityInsertionAdapter __insertionAdapterOfDorteVo;

    /**
     * Shared compiled statement that deletes every row; fetchAll acquires it, runs it and releases
     * it. It must be released after each use so the next caller can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Deletes by the creatorId column, which the binders fill at index 18 from the exam type's
     * creatorId. The DorteVo's own creator field goes to creatorUserId at index 3 instead.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByCreatorId;

    /**
     * Deletes by the id column, which the binders fill at index 17 from the exam type's id. The
     * DorteVo's own id goes to exam_id at index 1.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    /**
     * Rewrites an existing row in place, keyed on exam_id. Its bind repeats the insert binder for
     * indices 1 to 53 and adds the key at index 54.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfDorteVo;

    /**
     * Only stores the database and builds the five statement holders, each overriding createQuery
     * and, for the two adapters, bind. No rows are read or written here.
     */
    public DataManager(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfDorteVo = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // The position of each name in this list fixes its bind index: the nth name takes
                // index n. For example `passed` is 16th and so gets bindLong(16, ...), and `id` is
                // 17th and takes the exam type's id. Under OR REPLACE, when a new row clashes with
                // an existing one on a unique or primary key constraint, SQLite deletes the old
                // row and then inserts the new one.
                return "INSERT OR REPLACE INTO `DorteVo` (`exam_id`,`examTypeId`,`creatorUserId`,`exam_title`,`syllabusName`,`date`,`unitMark`,`negativeMark`,`time`,`exam_total`,`lateParticipants`,`exam_ended`,`best`,`participants`,`cutMark`,`passed`,`id`,`creatorId`,`title`,`description`,`creatorName`,`thumbnail`,`tag`,`tagColor`,`image`,`color`,`startTime`,`endTime`,`resultTime`,`requiredPoints`,`ended`,`rating`,`createdAt`,`updatedAt`,`running`,`upcoming`,`userResult`,`displayOrder`,`standardExam`,`topic`,`examId`,`mark`,`totalMark`,`correct`,`wrong`,`points`,`submitTime`,`late`,`total`,`examTime`,`solveTime`,`haveQuestion`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Room calls this untyped overload. The cast gives the argument the static type
            // DorteVo, so Java picks the typed overload below. Without it the call would resolve
            // to this same method and recurse forever. Any element that is not a DorteVo throws
            // ClassCastException here.
            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                bind(supportSQLiteStatement, (DorteVo) obj);
            }

            // Binds one object across all 53 placeholders. Nullable boxed values get either
            // bindNull or a typed bind, while values from primitive getters are bound directly.
            // Ints are widened to long and floats to double, because SupportSQLiteStatement offers
            // only long, double, string, blob and null binders.
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, DorteVo dorteVo) {
                // Bound without a null test. getAll reads exam_id with a plain getInt and no
                // isNull check, so the two sides agree that this column always holds a value.
                supportSQLiteStatement.bindLong(1, dorteVo.getId());
                if (dorteVo.getExamTypeId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, dorteVo.getExamTypeId().intValue());
                }
                if (dorteVo.getCreatorUserId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, dorteVo.getCreatorUserId().intValue());
                }
                if (dorteVo.getTitle() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, dorteVo.getTitle());
                }
                if (dorteVo.getSyllabusName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, dorteVo.getSyllabusName());
                }
                if (dorteVo.getDate() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, dorteVo.getDate());
                }
                if (dorteVo.getUnitMark() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    // The float is widened to double without loss, and getAll narrows it back with
                    // getFloat, which returns the same float. For example 0.25f is stored as 0.25
                    // and read back as 0.25f.
                    supportSQLiteStatement.bindDouble(7, dorteVo.getUnitMark().floatValue());
                }
                if (dorteVo.getNegativeMark() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindDouble(8, dorteVo.getNegativeMark().floatValue());
                }
                // time is bound as a long and read back with getLong. The other primitive DorteVo
                // columns, exam_total, exam_ended, participants and passed, are read back with
                // getInt.
                supportSQLiteStatement.bindLong(9, dorteVo.getTime());
                supportSQLiteStatement.bindLong(10, dorteVo.getTotal());
                if (dorteVo.getLateParticipants() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, dorteVo.getLateParticipants().intValue());
                }
                // This is exam_ended, column 12, which belongs to the DorteVo. The column named
                // plain `ended` is column 31 and belongs to the exam type.
                supportSQLiteStatement.bindLong(12, dorteVo.getEnded());
                if (dorteVo.getBest() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindDouble(13, dorteVo.getBest().floatValue());
                }
                supportSQLiteStatement.bindLong(14, dorteVo.getParticipants());
                if (dorteVo.getCutMark() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindDouble(15, dorteVo.getCutMark().floatValue());
                }
                // Index 16 is the last of the DorteVo's own columns. From index 17 on, the values
                // come from the embedded exam type.
                supportSQLiteStatement.bindLong(16, dorteVo.getPassed());
                // The exam type is fetched once and reused for all 23 of its columns. A null value
                // sends control to the branch that writes nulls.
                DorteVoType examType = dorteVo.getExamType();
                // For a present exam type, each nullable field is bound or nulled on its own. The
                // five primitive fields at 35 to 39 always receive a value.
                if (examType != null) {
                    if (examType.getId() == null) {
                        supportSQLiteStatement.bindNull(17);
                    } else {
                        supportSQLiteStatement.bindLong(17, examType.getId().intValue());
                    }
                    if (examType.getCreatorId() == null) {
                        supportSQLiteStatement.bindNull(18);
                    } else {
                        supportSQLiteStatement.bindLong(18, examType.getCreatorId().intValue());
                    }
                    if (examType.getTitle() == null) {
                        supportSQLiteStatement.bindNull(19);
                    } else {
                        supportSQLiteStatement.bindString(19, examType.getTitle());
                    }
                    if (examType.getDescription() == null) {
                        supportSQLiteStatement.bindNull(20);
                    } else {
                        supportSQLiteStatement.bindString(20, examType.getDescription());
                    }
                    if (examType.getCreatorName() == null) {
                        supportSQLiteStatement.bindNull(21);
                    } else {
                        supportSQLiteStatement.bindString(21, examType.getCreatorName());
                    }
                    if (examType.getThumbnail() == null) {
                        supportSQLiteStatement.bindNull(22);
                    } else {
                        supportSQLiteStatement.bindString(22, examType.getThumbnail());
                    }
                    if (examType.getTag() == null) {
                        supportSQLiteStatement.bindNull(23);
                    } else {
                        supportSQLiteStatement.bindString(23, examType.getTag());
                    }
                    if (examType.getTagColor() == null) {
                        supportSQLiteStatement.bindNull(24);
                    } else {
                        supportSQLiteStatement.bindString(24, examType.getTagColor());
                    }
                    if (examType.getImage() == null) {
                        supportSQLiteStatement.bindNull(25);
                    } else {
                        supportSQLiteStatement.bindString(25, examType.getImage());
                    }
                    if (examType.getColor() == null) {
                        supportSQLiteStatement.bindNull(26);
                    } else {
                        supportSQLiteStatement.bindString(26, examType.getColor());
                    }
                    if (examType.getStartTime() == null) {
                        supportSQLiteStatement.bindNull(27);
                    } else {
                        supportSQLiteStatement.bindString(27, examType.getStartTime());
                    }
                    if (examType.getEndTime() == null) {
                        supportSQLiteStatement.bindNull(28);
                    } else {
                        supportSQLiteStatement.bindString(28, examType.getEndTime());
                    }
                    if (examType.getResultTime() == null) {
                        supportSQLiteStatement.bindNull(29);
                    } else {
                        supportSQLiteStatement.bindString(29, examType.getResultTime());
                    }
                    if (examType.getRequiredPoints() == null) {
                        supportSQLiteStatement.bindNull(30);
                    } else {
                        supportSQLiteStatement.bindLong(30, examType.getRequiredPoints().intValue());
                    }
                    if (examType.getEnded() == null) {
                        supportSQLiteStatement.bindNull(31);
                    } else {
                        supportSQLiteStatement.bindLong(31, examType.getEnded().intValue());
                    }
                    if (examType.getRating() == null) {
                        supportSQLiteStatement.bindNull(32);
                    } else {
                        supportSQLiteStatement.bindLong(32, examType.getRating().intValue());
                    }
                    if (examType.getCreatedAt() == null) {
                        supportSQLiteStatement.bindNull(33);
                    } else {
                        supportSQLiteStatement.bindString(33, examType.getCreatedAt());
                    }
                    if (examType.getUpdatedAt() == null) {
                        supportSQLiteStatement.bindNull(34);
                    } else {
                        supportSQLiteStatement.bindString(34, examType.getUpdatedAt());
                    }
                    // These five getters feed bindLong directly with no null branch. That is why a
                    // present exam type can never produce an all-null run in columns 17 to 39.
                    supportSQLiteStatement.bindLong(35, examType.getRunning());
                    supportSQLiteStatement.bindLong(36, examType.getUpcoming());
                    supportSQLiteStatement.bindLong(37, examType.getUserResult());
                    supportSQLiteStatement.bindLong(38, examType.getDisplayOrder());
                    supportSQLiteStatement.bindLong(39, examType.getStandardExam());
                } else {
                    // EntityInsertionAdapter reuses one statement for every item of a list, and a
                    // binding stays in place until it is overwritten. Each index must therefore be
                    // set on every call, or the previous item's exam type would be written into
                    // this row.
                    supportSQLiteStatement.bindNull(17);
                    supportSQLiteStatement.bindNull(18);
                    supportSQLiteStatement.bindNull(19);
                    supportSQLiteStatement.bindNull(20);
                    supportSQLiteStatement.bindNull(21);
                    supportSQLiteStatement.bindNull(22);
                    supportSQLiteStatement.bindNull(23);
                    supportSQLiteStatement.bindNull(24);
                    supportSQLiteStatement.bindNull(25);
                    supportSQLiteStatement.bindNull(26);
                    supportSQLiteStatement.bindNull(27);
                    supportSQLiteStatement.bindNull(28);
                    supportSQLiteStatement.bindNull(29);
                    supportSQLiteStatement.bindNull(30);
                    supportSQLiteStatement.bindNull(31);
                    supportSQLiteStatement.bindNull(32);
                    supportSQLiteStatement.bindNull(33);
                    supportSQLiteStatement.bindNull(34);
                    supportSQLiteStatement.bindNull(35);
                    supportSQLiteStatement.bindNull(36);
                    supportSQLiteStatement.bindNull(37);
                    supportSQLiteStatement.bindNull(38);
                    supportSQLiteStatement.bindNull(39);
                }
                // The result is fetched once and spread over columns 40 to 53. getAll rebuilds
                // these columns as an ExamResult.
                Result result = dorteVo.getResult();
                // A present result always writes column 52 as 0 or 1. Its run of columns is
                // therefore never all null, and getAll reads it back as an object even when every
                // nullable result field is null.
                if (result != null) {
                    if (result.getTopic() == null) {
                        supportSQLiteStatement.bindNull(40);
                    } else {
                        supportSQLiteStatement.bindString(40, result.getTopic());
                    }
                    if (result.getExamId() == null) {
                        supportSQLiteStatement.bindNull(41);
                    } else {
                        supportSQLiteStatement.bindLong(41, result.getExamId().intValue());
                    }
                    if (result.getMark() == null) {
                        supportSQLiteStatement.bindNull(42);
                    } else {
                        supportSQLiteStatement.bindDouble(42, result.getMark().floatValue());
                    }
                    if (result.getTotalMark() == null) {
                        supportSQLiteStatement.bindNull(43);
                    } else {
                        supportSQLiteStatement.bindLong(43, result.getTotalMark().intValue());
                    }
                    if (result.getCorrect() == null) {
                        supportSQLiteStatement.bindNull(44);
                    } else {
                        supportSQLiteStatement.bindLong(44, result.getCorrect().intValue());
                    }
                    if (result.getWrong() == null) {
                        supportSQLiteStatement.bindNull(45);
                    } else {
                        supportSQLiteStatement.bindLong(45, result.getWrong().intValue());
                    }
                    if (result.getPoints() == null) {
                        supportSQLiteStatement.bindNull(46);
                    } else {
                        supportSQLiteStatement.bindLong(46, result.getPoints().intValue());
                    }
                    if (result.getSubmitTime() == null) {
                        supportSQLiteStatement.bindNull(47);
                    } else {
                        supportSQLiteStatement.bindString(47, result.getSubmitTime());
                    }
                    if (result.getLate() == null) {
                        supportSQLiteStatement.bindNull(48);
                    } else {
                        supportSQLiteStatement.bindLong(48, result.getLate().intValue());
                    }
                    if (result.getTotal() == null) {
                        supportSQLiteStatement.bindNull(49);
                    } else {
                        supportSQLiteStatement.bindLong(49, result.getTotal().intValue());
                    }
                    if (result.getExamTime() == null) {
                        supportSQLiteStatement.bindNull(50);
                    } else {
                        supportSQLiteStatement.bindLong(50, result.getExamTime().intValue());
                    }
                    if (result.getSolveTime() == null) {
                        supportSQLiteStatement.bindNull(51);
                    } else {
                        supportSQLiteStatement.bindLong(51, result.getSolveTime().intValue());
                    }
                    // true is stored as 1 and false as 0. getAll turns them back into a boolean
                    // with getInt(...) != 0, so any non-zero value would also read as true.
                    supportSQLiteStatement.bindLong(52, (long) (result.isHaveQuestion() ? 1 : 0));
                    if (result.getPosition() == null) {
                        supportSQLiteStatement.bindNull(53);
                    } else {
                        supportSQLiteStatement.bindLong(53, result.getPosition().intValue());
                    }
                } else {
                    // An absent result nulls all 14 columns. That includes column 52, the only
                    // column that is never null for a present result, and so getAll's all-null
                    // test rebuilds a null result.
                    supportSQLiteStatement.bindNull(40);
                    supportSQLiteStatement.bindNull(41);
                    supportSQLiteStatement.bindNull(42);
                    supportSQLiteStatement.bindNull(43);
                    supportSQLiteStatement.bindNull(44);
                    supportSQLiteStatement.bindNull(45);
                    supportSQLiteStatement.bindNull(46);
                    supportSQLiteStatement.bindNull(47);
                    supportSQLiteStatement.bindNull(48);
                    supportSQLiteStatement.bindNull(49);
                    supportSQLiteStatement.bindNull(50);
                    supportSQLiteStatement.bindNull(51);
                    supportSQLiteStatement.bindNull(52);
                    supportSQLiteStatement.bindNull(53);
                }
            }
        };
        // Same 53 bindings as the insert adapter, plus the key at index 54. An object whose
        // exam_id matches no row leaves the table unchanged.
        this.__updateAdapterOfDorteVo = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // SET lists the columns in exactly the insert order, then WHERE adds a 54th
                // placeholder. Both exam_id = ? slots take getId(), so the key is rewritten to its
                // own value. Under OR REPLACE, if the new values clash with another row on a
                // uniqueness constraint, SQLite deletes that other row before updating.
                return "UPDATE OR REPLACE `DorteVo` SET `exam_id` = ?,`examTypeId` = ?,`creatorUserId` = ?,`exam_title` = ?,`syllabusName` = ?,`date` = ?,`unitMark` = ?,`negativeMark` = ?,`time` = ?,`exam_total` = ?,`lateParticipants` = ?,`exam_ended` = ?,`best` = ?,`participants` = ?,`cutMark` = ?,`passed` = ?,`id` = ?,`creatorId` = ?,`title` = ?,`description` = ?,`creatorName` = ?,`thumbnail` = ?,`tag` = ?,`tagColor` = ?,`image` = ?,`color` = ?,`startTime` = ?,`endTime` = ?,`resultTime` = ?,`requiredPoints` = ?,`ended` = ?,`rating` = ?,`createdAt` = ?,`updatedAt` = ?,`running` = ?,`upcoming` = ?,`userResult` = ?,`displayOrder` = ?,`standardExam` = ?,`topic` = ?,`examId` = ?,`mark` = ?,`totalMark` = ?,`correct` = ?,`wrong` = ?,`points` = ?,`submitTime` = ?,`late` = ?,`total` = ?,`examTime` = ?,`solveTime` = ?,`haveQuestion` = ?,`position` = ? WHERE `exam_id` = ?";
            }

            // The cast here selects the typed overload below, as in the insert adapter. Without it
            // the call would recurse into this method.
            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                bind(supportSQLiteStatement, (DorteVo) obj);
            }

            // Indices 1 to 53 must stay identical to the insert binder. The two methods describe
            // the same column layout, and a change to one without the other would write shifted
            // fields on update.
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, DorteVo dorteVo) {
                supportSQLiteStatement.bindLong(1, dorteVo.getId());
                if (dorteVo.getExamTypeId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, dorteVo.getExamTypeId().intValue());
                }
                if (dorteVo.getCreatorUserId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, dorteVo.getCreatorUserId().intValue());
                }
                if (dorteVo.getTitle() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, dorteVo.getTitle());
                }
                if (dorteVo.getSyllabusName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, dorteVo.getSyllabusName());
                }
                if (dorteVo.getDate() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, dorteVo.getDate());
                }
                if (dorteVo.getUnitMark() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindDouble(7, dorteVo.getUnitMark().floatValue());
                }
                if (dorteVo.getNegativeMark() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindDouble(8, dorteVo.getNegativeMark().floatValue());
                }
                supportSQLiteStatement.bindLong(9, dorteVo.getTime());
                supportSQLiteStatement.bindLong(10, dorteVo.getTotal());
                if (dorteVo.getLateParticipants() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, dorteVo.getLateParticipants().intValue());
                }
                supportSQLiteStatement.bindLong(12, dorteVo.getEnded());
                if (dorteVo.getBest() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindDouble(13, dorteVo.getBest().floatValue());
                }
                supportSQLiteStatement.bindLong(14, dorteVo.getParticipants());
                if (dorteVo.getCutMark() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindDouble(15, dorteVo.getCutMark().floatValue());
                }
                supportSQLiteStatement.bindLong(16, dorteVo.getPassed());
                DorteVoType examType = dorteVo.getExamType();
                // As in the insert binder, a present exam type always fills 35 to 39, and an
                // absent one nulls all of 17 to 39.
                if (examType != null) {
                    if (examType.getId() == null) {
                        supportSQLiteStatement.bindNull(17);
                    } else {
                        supportSQLiteStatement.bindLong(17, examType.getId().intValue());
                    }
                    if (examType.getCreatorId() == null) {
                        supportSQLiteStatement.bindNull(18);
                    } else {
                        supportSQLiteStatement.bindLong(18, examType.getCreatorId().intValue());
                    }
                    if (examType.getTitle() == null) {
                        supportSQLiteStatement.bindNull(19);
                    } else {
                        supportSQLiteStatement.bindString(19, examType.getTitle());
                    }
                    if (examType.getDescription() == null) {
                        supportSQLiteStatement.bindNull(20);
                    } else {
                        supportSQLiteStatement.bindString(20, examType.getDescription());
                    }
                    if (examType.getCreatorName() == null) {
                        supportSQLiteStatement.bindNull(21);
                    } else {
                        supportSQLiteStatement.bindString(21, examType.getCreatorName());
                    }
                    if (examType.getThumbnail() == null) {
                        supportSQLiteStatement.bindNull(22);
                    } else {
                        supportSQLiteStatement.bindString(22, examType.getThumbnail());
                    }
                    if (examType.getTag() == null) {
                        supportSQLiteStatement.bindNull(23);
                    } else {
                        supportSQLiteStatement.bindString(23, examType.getTag());
                    }
                    if (examType.getTagColor() == null) {
                        supportSQLiteStatement.bindNull(24);
                    } else {
                        supportSQLiteStatement.bindString(24, examType.getTagColor());
                    }
                    if (examType.getImage() == null) {
                        supportSQLiteStatement.bindNull(25);
                    } else {
                        supportSQLiteStatement.bindString(25, examType.getImage());
                    }
                    if (examType.getColor() == null) {
                        supportSQLiteStatement.bindNull(26);
                    } else {
                        supportSQLiteStatement.bindString(26, examType.getColor());
                    }
                    if (examType.getStartTime() == null) {
                        supportSQLiteStatement.bindNull(27);
                    } else {
                        supportSQLiteStatement.bindString(27, examType.getStartTime());
                    }
                    if (examType.getEndTime() == null) {
                        supportSQLiteStatement.bindNull(28);
                    } else {
                        supportSQLiteStatement.bindString(28, examType.getEndTime());
                    }
                    if (examType.getResultTime() == null) {
                        supportSQLiteStatement.bindNull(29);
                    } else {
                        supportSQLiteStatement.bindString(29, examType.getResultTime());
                    }
                    if (examType.getRequiredPoints() == null) {
                        supportSQLiteStatement.bindNull(30);
                    } else {
                        supportSQLiteStatement.bindLong(30, examType.getRequiredPoints().intValue());
                    }
                    if (examType.getEnded() == null) {
                        supportSQLiteStatement.bindNull(31);
                    } else {
                        supportSQLiteStatement.bindLong(31, examType.getEnded().intValue());
                    }
                    if (examType.getRating() == null) {
                        supportSQLiteStatement.bindNull(32);
                    } else {
                        supportSQLiteStatement.bindLong(32, examType.getRating().intValue());
                    }
                    if (examType.getCreatedAt() == null) {
                        supportSQLiteStatement.bindNull(33);
                    } else {
                        supportSQLiteStatement.bindString(33, examType.getCreatedAt());
                    }
                    if (examType.getUpdatedAt() == null) {
                        supportSQLiteStatement.bindNull(34);
                    } else {
                        supportSQLiteStatement.bindString(34, examType.getUpdatedAt());
                    }
                    supportSQLiteStatement.bindLong(35, examType.getRunning());
                    supportSQLiteStatement.bindLong(36, examType.getUpcoming());
                    supportSQLiteStatement.bindLong(37, examType.getUserResult());
                    supportSQLiteStatement.bindLong(38, examType.getDisplayOrder());
                    supportSQLiteStatement.bindLong(39, examType.getStandardExam());
                } else {
                    // Nulls are written explicitly here too, because a reused update statement
                    // keeps the bindings from the previous object.
                    supportSQLiteStatement.bindNull(17);
                    supportSQLiteStatement.bindNull(18);
                    supportSQLiteStatement.bindNull(19);
                    supportSQLiteStatement.bindNull(20);
                    supportSQLiteStatement.bindNull(21);
                    supportSQLiteStatement.bindNull(22);
                    supportSQLiteStatement.bindNull(23);
                    supportSQLiteStatement.bindNull(24);
                    supportSQLiteStatement.bindNull(25);
                    supportSQLiteStatement.bindNull(26);
                    supportSQLiteStatement.bindNull(27);
                    supportSQLiteStatement.bindNull(28);
                    supportSQLiteStatement.bindNull(29);
                    supportSQLiteStatement.bindNull(30);
                    supportSQLiteStatement.bindNull(31);
                    supportSQLiteStatement.bindNull(32);
                    supportSQLiteStatement.bindNull(33);
                    supportSQLiteStatement.bindNull(34);
                    supportSQLiteStatement.bindNull(35);
                    supportSQLiteStatement.bindNull(36);
                    supportSQLiteStatement.bindNull(37);
                    supportSQLiteStatement.bindNull(38);
                    supportSQLiteStatement.bindNull(39);
                }
                Result result = dorteVo.getResult();
                // A present result keeps column 52 non-null through its 0/1 binding, which matches
                // the rule getAll uses to decide whether a result exists.
                if (result != null) {
                    if (result.getTopic() == null) {
                        supportSQLiteStatement.bindNull(40);
                    } else {
                        supportSQLiteStatement.bindString(40, result.getTopic());
                    }
                    if (result.getExamId() == null) {
                        supportSQLiteStatement.bindNull(41);
                    } else {
                        supportSQLiteStatement.bindLong(41, result.getExamId().intValue());
                    }
                    if (result.getMark() == null) {
                        supportSQLiteStatement.bindNull(42);
                    } else {
                        supportSQLiteStatement.bindDouble(42, result.getMark().floatValue());
                    }
                    if (result.getTotalMark() == null) {
                        supportSQLiteStatement.bindNull(43);
                    } else {
                        supportSQLiteStatement.bindLong(43, result.getTotalMark().intValue());
                    }
                    if (result.getCorrect() == null) {
                        supportSQLiteStatement.bindNull(44);
                    } else {
                        supportSQLiteStatement.bindLong(44, result.getCorrect().intValue());
                    }
                    if (result.getWrong() == null) {
                        supportSQLiteStatement.bindNull(45);
                    } else {
                        supportSQLiteStatement.bindLong(45, result.getWrong().intValue());
                    }
                    if (result.getPoints() == null) {
                        supportSQLiteStatement.bindNull(46);
                    } else {
                        supportSQLiteStatement.bindLong(46, result.getPoints().intValue());
                    }
                    if (result.getSubmitTime() == null) {
                        supportSQLiteStatement.bindNull(47);
                    } else {
                        supportSQLiteStatement.bindString(47, result.getSubmitTime());
                    }
                    if (result.getLate() == null) {
                        supportSQLiteStatement.bindNull(48);
                    } else {
                        supportSQLiteStatement.bindLong(48, result.getLate().intValue());
                    }
                    if (result.getTotal() == null) {
                        supportSQLiteStatement.bindNull(49);
                    } else {
                        supportSQLiteStatement.bindLong(49, result.getTotal().intValue());
                    }
                    if (result.getExamTime() == null) {
                        supportSQLiteStatement.bindNull(50);
                    } else {
                        supportSQLiteStatement.bindLong(50, result.getExamTime().intValue());
                    }
                    if (result.getSolveTime() == null) {
                        supportSQLiteStatement.bindNull(51);
                    } else {
                        supportSQLiteStatement.bindLong(51, result.getSolveTime().intValue());
                    }
                    supportSQLiteStatement.bindLong(52, (long) (result.isHaveQuestion() ? 1 : 0));
                    if (result.getPosition() == null) {
                        supportSQLiteStatement.bindNull(53);
                    } else {
                        supportSQLiteStatement.bindLong(53, result.getPosition().intValue());
                    }
                } else {
                    // All 14 result columns are nulled, including 52, so the row reads back with a
                    // null result.
                    supportSQLiteStatement.bindNull(40);
                    supportSQLiteStatement.bindNull(41);
                    supportSQLiteStatement.bindNull(42);
                    supportSQLiteStatement.bindNull(43);
                    supportSQLiteStatement.bindNull(44);
                    supportSQLiteStatement.bindNull(45);
                    supportSQLiteStatement.bindNull(46);
                    supportSQLiteStatement.bindNull(47);
                    supportSQLiteStatement.bindNull(48);
                    supportSQLiteStatement.bindNull(49);
                    supportSQLiteStatement.bindNull(50);
                    supportSQLiteStatement.bindNull(51);
                    supportSQLiteStatement.bindNull(52);
                    supportSQLiteStatement.bindNull(53);
                }
                // Index 54 is the WHERE placeholder. It gets the same id as index 1, so the update
                // targets the row whose exam_id equals this object's id.
                supportSQLiteStatement.bindLong(54, dorteVo.getId());
            }
        };
        // The `id` column is the 17th in the layout and holds the exam type's id. A row whose exam
        // type was null has NULL there, and `id=?` never matches NULL in SQL.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete from DorteVo where id=?";
            }
        };
        // creatorId is column 18, written from the exam type's creatorId. Rows stored without an
        // exam type have NULL there and are not matched.
        this.__preparedStmtOfDeleteByCreatorId = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete from DorteVo where creatorId=?";
            }
        };
        // No WHERE clause, so executing this removes every row in the table.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SQLite matches table names without regard to case, so dortevo names the
                // DorteVo table.
                return "Delete from dortevo";
            }
        };
    }

    /**
     * Returns the JDK's shared immutable empty list; adding to it throws
     * UnsupportedOperationException.
     */
    public static List getEmptyList() {
        return Collections.emptyList();
    }

    /**
     * Inserts or replaces every DorteVo in the list as one unit, blocking the calling thread
     * until the commit or rollback.
     */
    @Override
    public void saveAll(List list) {
        // Room uses this check to reject a blocking call made from inside a coroutine transaction,
        // which a plain thread-bound transaction could not join.
        this.__db.assertNotSuspendingTransaction();
        // One transaction covers the whole list. A failure on any element rolls back the elements
        // written before it, and the batch commits once rather than once per row.
        this.__db.beginTransaction();
        try {
            // Binds and executes each element in iteration order on one reused statement. Under OR
            // REPLACE, two elements that clash on a unique key leave only the later one. An empty
            // list executes nothing, and the transaction commits with no change.
            this.__insertionAdapterOfDorteVo.insert(list);
            // Reached only if every insert returned normally. An exception skips it, so
            // endTransaction rolls back.
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits if the transaction was marked successful and rolls back otherwise. Placing
            // it in finally ends the transaction on both paths, so the connection is not left
            // inside an open transaction.
            this.__db.endTransaction();
        }
    }

    /**
     * Reads every row on the calling thread and returns a new list. The list is empty when the
     * table has no rows and never null.
     */
    @Override
    public List getAll() {
        // acquire takes a pooled query object sized for 0 arguments, because the SQL has no
        // placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from DorteVo", 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is read directly instead of being copied first, and null means no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        List<DorteVo> list;
        try {
            // Columns are found by name, so the table's physical column order does not matter. A
            // name missing from the result set throws IllegalArgumentException before any row is
            // read, and the finally block still closes the cursor. Each variable's numeric suffix
            // matches the column's bind index in the insert, for example columnIndexOrThrow17 for
            // id.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "exam_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "examTypeId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "creatorUserId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "exam_title");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "syllabusName");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "unitMark");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeMark");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "exam_total");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "lateParticipants");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "exam_ended");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "best");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "participants");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "cutMark");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "passed");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "creatorId");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "creatorName");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "tagColor");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "resultTime");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "requiredPoints");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "ended");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursor, "running");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursor, "upcoming");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursor, "userResult");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursor, "standardExam");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursor, "topic");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursor, "examId");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursor, "mark");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(cursor, "totalMark");
            int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(cursor, "correct");
            int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(cursor, "wrong");
            int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(cursor, "points");
            int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(cursor, "submitTime");
            int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(cursor, "late");
            int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(cursor, "examTime");
            int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(cursor, "solveTime");
            int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(cursor, "haveQuestion");
            int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            // Sized to the row count, so adding the rows never has to grow the list.
            list = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row. moveToNext returns false at once on an empty
            // result, leaving the list empty.
            while (cursor.moveToNext()) {
                // No isNull check, which matches the insert binding exam_id straight from getId().
                int id = cursor.getInt(columnIndexOrThrow);
                // isNull is tested first because getInt on a NULL column does not give null. This
                // keeps a stored NULL as a null Integer rather than a number.
                Integer examTypeId = cursor.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow2));
                Integer creatorUserId = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                String title = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String syllabusName = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String date = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                // The column holds a double written from a float, and getFloat narrows it back to
                // the original float.
                Float unitMark = cursor.isNull(columnIndexOrThrow7) ? null : Float.valueOf(cursor.getFloat(columnIndexOrThrow7));
                Float negativeMark = cursor.isNull(columnIndexOrThrow8) ? null : Float.valueOf(cursor.getFloat(columnIndexOrThrow8));
                long time = cursor.getLong(columnIndexOrThrow9);
                // This is exam_total, column 10, which belongs to the DorteVo. The column named
                // `total` is 49 and belongs to the result.
                int total = cursor.getInt(columnIndexOrThrow10);
                Integer lateParticipants = cursor.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow11));
                // exam_ended is the DorteVo's own flag, separate from the exam type's `ended` at
                // column 31.
                int ended = cursor.getInt(columnIndexOrThrow12);
                Float best = cursor.isNull(columnIndexOrThrow13) ? null : Float.valueOf(cursor.getFloat(columnIndexOrThrow13));
                int participants = cursor.getInt(columnIndexOrThrow14);
                Float cutMark = cursor.isNull(columnIndexOrThrow15) ? null : Float.valueOf(cursor.getFloat(columnIndexOrThrow15));
                int passed = cursor.getInt(columnIndexOrThrow16);
                DorteVoType dorteVoType;
                // A null DorteVoType is written as nulls in all of columns 17 to 39, so it is
                // rebuilt as null only when every one of them is null. A non-null exam type always
                // writes its five int fields into columns 35 to 39. So it always reads back as an
                // object, even if all its other fields were null.
                if (cursor.isNull(columnIndexOrThrow17) && cursor.isNull(columnIndexOrThrow18) && cursor.isNull(columnIndexOrThrow19) && cursor.isNull(columnIndexOrThrow20) && cursor.isNull(columnIndexOrThrow21) && cursor.isNull(columnIndexOrThrow22) && cursor.isNull(columnIndexOrThrow23) && cursor.isNull(columnIndexOrThrow24) && cursor.isNull(columnIndexOrThrow25) && cursor.isNull(columnIndexOrThrow26) && cursor.isNull(columnIndexOrThrow27) && cursor.isNull(columnIndexOrThrow28) && cursor.isNull(columnIndexOrThrow29) && cursor.isNull(columnIndexOrThrow30) && cursor.isNull(columnIndexOrThrow31) && cursor.isNull(columnIndexOrThrow32) && cursor.isNull(columnIndexOrThrow33) && cursor.isNull(columnIndexOrThrow34) && cursor.isNull(columnIndexOrThrow35) && cursor.isNull(columnIndexOrThrow36) && cursor.isNull(columnIndexOrThrow37) && cursor.isNull(columnIndexOrThrow38) && cursor.isNull(columnIndexOrThrow39)) {
                    dorteVoType = null;
                } else {
                    // Built whenever at least one of columns 17 to 39 is non-null. Each field
                    // whose own column is NULL stays null through the ternaries.
                    dorteVoType = new DorteVoType();
                    dorteVoType.setId(cursor.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow17)));
                    dorteVoType.setCreatorId(cursor.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow18)));
                    dorteVoType.setTitle(cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19));
                    dorteVoType.setDescription(cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20));
                    dorteVoType.setCreatorName(cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21));
                    dorteVoType.setThumbnail(cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22));
                    dorteVoType.setTag(cursor.isNull(columnIndexOrThrow23) ? null : cursor.getString(columnIndexOrThrow23));
                    dorteVoType.setTagColor(cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24));
                    dorteVoType.setImage(cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25));
                    dorteVoType.setColor(cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26));
                    dorteVoType.setStartTime(cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27));
                    dorteVoType.setEndTime(cursor.isNull(columnIndexOrThrow28) ? null : cursor.getString(columnIndexOrThrow28));
                    dorteVoType.setResultTime(cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29));
                    dorteVoType.setRequiredPoints(cursor.isNull(columnIndexOrThrow30) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow30)));
                    dorteVoType.setEnded(cursor.isNull(columnIndexOrThrow31) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow31)));
                    dorteVoType.setRating(cursor.isNull(columnIndexOrThrow32) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow32)));
                    dorteVoType.setCreatedAt(cursor.isNull(columnIndexOrThrow33) ? null : cursor.getString(columnIndexOrThrow33));
                    dorteVoType.setUpdatedAt(cursor.isNull(columnIndexOrThrow34) ? null : cursor.getString(columnIndexOrThrow34));
                    // Read without isNull checks. In this branch they come from a stored exam
                    // type, whose binder always writes these five columns.
                    dorteVoType.setRunning(cursor.getInt(columnIndexOrThrow35));
                    dorteVoType.setUpcoming(cursor.getInt(columnIndexOrThrow36));
                    dorteVoType.setUserResult(cursor.getInt(columnIndexOrThrow37));
                    dorteVoType.setDisplayOrder(cursor.getInt(columnIndexOrThrow38));
                    dorteVoType.setStandardExam(cursor.getInt(columnIndexOrThrow39));
                }
                ExamResult examResult;
                // Same all-null rule, over columns 40 to 53. For example, a row with a stored
                // result whose every nullable field was null still has 0 or 1 in column 52, so
                // this test fails and an ExamResult is built.
                if (cursor.isNull(columnIndexOrThrow40) && cursor.isNull(columnIndexOrThrow41) && cursor.isNull(columnIndexOrThrow42) && cursor.isNull(columnIndexOrThrow43) && cursor.isNull(columnIndexOrThrow44) && cursor.isNull(columnIndexOrThrow45) && cursor.isNull(columnIndexOrThrow46) && cursor.isNull(columnIndexOrThrow47) && cursor.isNull(columnIndexOrThrow48) && cursor.isNull(columnIndexOrThrow49) && cursor.isNull(columnIndexOrThrow50) && cursor.isNull(columnIndexOrThrow51) && cursor.isNull(columnIndexOrThrow52) && cursor.isNull(columnIndexOrThrow53)) {
                    examResult = null;
                } else {
                    // Any non-null column in 40 to 53 produces an object, and each field whose
                    // column is NULL is left null.
                    examResult = new ExamResult();
                    examResult.setTopic(cursor.isNull(columnIndexOrThrow40) ? null : cursor.getString(columnIndexOrThrow40));
                    examResult.setExamId(cursor.isNull(columnIndexOrThrow41) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow41)));
                    examResult.setMark(cursor.isNull(columnIndexOrThrow42) ? null : Float.valueOf(cursor.getFloat(columnIndexOrThrow42)));
                    examResult.setTotalMark(cursor.isNull(columnIndexOrThrow43) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow43)));
                    examResult.setCorrect(cursor.isNull(columnIndexOrThrow44) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow44)));
                    examResult.setWrong(cursor.isNull(columnIndexOrThrow45) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow45)));
                    examResult.setPoints(cursor.isNull(columnIndexOrThrow46) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow46)));
                    examResult.setSubmitTime(cursor.isNull(columnIndexOrThrow47) ? null : cursor.getString(columnIndexOrThrow47));
                    examResult.setLate(cursor.isNull(columnIndexOrThrow48) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow48)));
                    examResult.setTotal(cursor.isNull(columnIndexOrThrow49) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow49)));
                    examResult.setExamTime(cursor.isNull(columnIndexOrThrow50) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow50)));
                    examResult.setSolveTime(cursor.isNull(columnIndexOrThrow51) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow51)));
                    // In this branch column 52 holds the 0 or 1 written by the binder, so a stored
                    // false comes back as false.
                    examResult.setHaveQuestion(cursor.getInt(columnIndexOrThrow52) != 0);
                    examResult.setPosition(cursor.isNull(columnIndexOrThrow53) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow53)));
                }
                // Arguments follow the DorteVo constructor, not the column order. The exam type
                // comes second, and the result sits between ended and best. Swapping two
                // neighbouring arguments of the same type would still compile and would silently
                // mix fields.
                list.add(new DorteVo(id, dorteVoType, examTypeId, creatorUserId, title, syllabusName, date, unitMark, negativeMark, time, total, lateParticipants, ended, examResult, best, participants, cutMark, passed));
            }
        } finally {
            // Closing the cursor comes first, then the query is released. Both sit in finally so
            // that a failed column lookup or read leaks neither.
            cursor.close();
            // Hands the query object back to Room's pool; it must not be touched after this.
            query.release();
        }
        // Every row has been turned into one DorteVo, in the order the cursor returned them.
        return list;
    }

    /** Deletes every stored live exam inside a transaction. */
    @Override
    public Object fetchAll(Continuation continuation) {
        // CoroutinesRoom.execute, with true, runs the callable inside a transaction on Room's own
        // executor and resumes the continuation with its Unit result. The Object returned follows
        // the usual Java view of a suspend call: either the result or the suspension marker.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared delete statement is acquired before any transaction starts and
                // released only after the transaction has ended.
                SupportSQLiteStatement acquire = DataManager.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    // This transaction nests inside the one CoroutinesRoom already opened. The
                    // outer transaction commits only if this inner one was marked successful.
                    DataManager.this.__db.beginTransaction();
                    try {
                        // Removes every row. The returned row count is discarded, and an empty
                        // table just deletes nothing.
                        acquire.executeUpdateDelete();
                        DataManager.this.__db.setTransactionSuccessful();
                        // Unit becomes the suspend call's result once the finally blocks have
                        // ended the transaction and released the statement.
                        return Unit.INSTANCE;
                    } finally {
                        // Runs on success and on failure. A delete that throws leaves this
                        // transaction unmarked, so the whole nested transaction rolls back.
                        DataManager.this.__db.endTransaction();
                    }
                } finally {
                    // In the outer finally, so the statement goes back for reuse even if
                    // beginTransaction or the delete throws.
                    DataManager.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }
}
