-- src/main/assets/xiaomi_weather.db: sqlite3 src/main/assets/xiaomi_weather.db < src/main/sqlite/xiaomi_weather.sql
CREATE TABLE citys (id INTEGER PRIMARY KEY, name TEXT, city_num TEXT);
INSERT INTO citys (name, city_num) VALUES ('北京', '101010100'), ('上海', '101020100'), ('广州', '101280101'),
('深圳', '101280601'), ('杭州', '101210101'), ('成都', '101270101');
