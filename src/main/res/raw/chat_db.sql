CREATE TABLE user (
    userId TEXT PRIMARY KEY,
    nickName TEXT,
    telephone TEXT,
    score REAL,
    balance REAL
);
CREATE TABLE friend (
    ownerId TEXT,
    userId TEXT,
    content TEXT,
    type INTEGER,
    timeSend INTEGER,
    unReadNum INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY (ownerId, userId)
);
CREATE TABLE chat_message (
    ownerId TEXT,
    friendId TEXT,
    packetId TEXT,
    type INTEGER,
    content TEXT,
    fromUserId TEXT,
    fromUserName TEXT,
    toUserId TEXT,
    filePath TEXT,
    timeSend INTEGER,
    isMySend INTEGER,
    PRIMARY KEY (ownerId, packetId)
);
CREATE TABLE room_member (
    roomId TEXT,
    userId TEXT,
    userName TEXT,
    PRIMARY KEY (roomId, userId)
);
CREATE TABLE user_avatar (
    userId TEXT PRIMARY KEY,
    updateTime TEXT
);
