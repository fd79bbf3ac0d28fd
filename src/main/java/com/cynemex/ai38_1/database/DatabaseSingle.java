package com.cynemex.ai38_1.database;

import androidx.room.Room;

import com.cynemex.ai38_1.MyApplication;

/**
 * The app's one database. Screens query it from coroutines on the main thread, so it allows that.
 */
public class DatabaseSingle {
    private static DatabaseSingle instance;
    private final AppDatabase db;

    private DatabaseSingle() {
        db = Room.databaseBuilder(MyApplication.getInstance(), AppDatabase.class, "ai_tool.db")
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized DatabaseSingle getInstance() {
        if (instance == null) {
            instance = new DatabaseSingle();
        }
        return instance;
    }

    public AppDatabase getDb() {
        return db;
    }
}
