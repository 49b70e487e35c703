-- Placeholder rows of src/main/assets/data.db: sqlite3 src/main/assets/data.db < src/main/sqlite/data.sql
CREATE TABLE novelmodel (id INTEGER PRIMARY KEY, title TEXT, img TEXT, describe TEXT, content TEXT);
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 140)
INSERT INTO novelmodel (title, img, describe, content)
SELECT CASE WHEN i <= 76 THEN '下酒菜第' || i || '道' ELSE '菜品百科第' || (i - 76) || '篇' END, '',
       CASE WHEN i <= 76 THEN '一道家常下酒小菜' ELSE '一篇菜品小知识' END,
       CASE WHEN i <= 76 THEN '下酒菜第' || i || '道：选料洗净，切配后下锅翻炒，调味装盘即可。'
            ELSE '菜品百科第' || (i - 76) || '篇：介绍一道菜的来历、用料与做法要点。' END
FROM n;
CREATE TABLE shui_guo (id INTEGER PRIMARY KEY, title TEXT, imgSrc TEXT, "desc" TEXT);
INSERT INTO shui_guo (title, imgSrc, "desc") VALUES
('番茄', '', '番茄喜温喜光，春季育苗，搭架整枝，结果期勤浇水。'),
('黄瓜', '', '黄瓜根浅喜湿，需搭架引蔓，少量多次追肥。'),
('茄子', '', '茄子喜高温，定植后及时打去下部老叶，保持土壤湿润。'),
('辣椒', '', '辣椒怕涝，选排水良好的地块，门椒及早采收。'),
('白菜', '', '白菜秋播为主，包心期需水量大，注意防治蚜虫。'),
('萝卜', '', '萝卜宜深耕松土，间苗定苗，肉质根膨大期均匀浇水。'),
('土豆', '', '土豆切块带芽播种，现蕾时培土，避免块茎见光变绿。'),
('菠菜', '', '菠菜耐寒，春秋均可播种，出苗后保持土壤湿润。');
