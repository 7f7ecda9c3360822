package app.launcher

import androidx.room.RoomSQLiteQuery

typealias SqlQuery = RoomSQLiteQuery
