CREATE TABLE user (
    userId TEXT PRIMARY KEY,
    nickName TEXT,
    telephone TEXT,
    score REAL,
    balance REAL
);
