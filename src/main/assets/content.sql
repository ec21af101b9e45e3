-- Sample content of the book (sample text, not a real book), read by app.adapters.DatabaseHelper.
-- One table, columns by index: 0 id, 1 Title (_ for spaces), 2 Favorite (2 yes, 0 no), 3 Text,
-- 4 Note, 5 Parent, 6 Ord (order among siblings), 7 Level, 8 Address.
-- Text: pages split by %, lines by CR LF (the last statement turns each line break into CR LF),
-- what follows a line starting with [ is the page's footnote block; (n) refers to footnote [n].
-- A ; at the end of a line ends a statement, so no text line may end with one.
--
-- Ids: 1 root. Its children (dashboard items, in order): 2 Part_one (children 11, 12, 13),
-- 3 Part_two (children 14, 15; 15 has children 16, 17), leaves 4 Prayer_of_light (3 pages,
-- footnote refs (1)(2) and a footnote block on page 1, image line, #bc/#cc markers),
-- 5 Morning_words, 6 Evening_words, 7 Short_sayings (Arabic letter forms كريم يك),
-- 8 Letters (title ends with U+200F; Persian letter forms کریم یک), 9 Night_reading,
-- and last 10 Footnotes (a heading, then parts [1] [2] [3], split by %: part n is [n]).
-- Words: "light" in texts 4 (4 times on page 1, once on page 3), 5 (once), 6 (twice) and 12 (once).
-- "river" in texts 5 and 16 only; "کریم" matches 7 and 8 once normalised.
CREATE TABLE content (id INTEGER PRIMARY KEY, Title TEXT, Favorite INTEGER DEFAULT 0, Text TEXT DEFAULT '',
 Note TEXT, Parent INTEGER, Ord INTEGER, Level INTEGER, Address TEXT);
INSERT INTO content (id, Title, Parent, Ord, Level, Address) VALUES
 (1, 'Book', 0, 1, 0, 'Book/Contents'),
 (2, 'Part_one', 1, 1, 1, 'Book/Part_one'),
 (3, 'Part_two', 1, 2, 1, 'Book/Part_two'),
 (15, 'Chapter_two', 3, 2, 2, 'Book/Part_two/Chapter_two');
INSERT INTO content (id, Title, Parent, Ord, Level, Address, Text) VALUES
 (4, 'Prayer_of_light', 1, 3, 1, 'Book/Prayer_of_light', '#bcIn the name of the light
The light of the morning comes over the hills(1)
Every window holds a little light, and the light stays
images/light_01.jpg
#ccThe road is long and the heart is quiet(2)
[1] The first note, as the old books say.
[2] A quiet heart is a patient heart.
%The second page begins here
Words of the evening and of rest(3)
The last line of the prayer
%A third page with one more light
End of the text'),
 (5, 'Morning_words', 1, 4, 1, 'Book/Morning_words', 'The sun rises and the light is new
Birds sing by the river
%Work starts with a good word
Bread and water on the table'),
 (6, 'Evening_words', 1, 5, 1, 'Book/Evening_words', 'The day ends in a soft light
Stars come out one by one
%A lamp gives light to the house
Sleep well and rise early'),
 (7, 'Short_sayings', 1, 6, 1, 'Book/Short_sayings', 'Saying one: كريم is kind
Saying two: يك and two
%Saying three: patience is a key'),
 (8, 'Letters' || char(8207), 1, 7, 1, 'Book/Letters', 'A letter to a friend: کریم
یک day we will meet again
%With best wishes, your friend'),
 (9, 'Night_reading', 1, 8, 1, 'Book/Night_reading', 'The night is long and calm(3)
Read a page before sleep
%The moon is high over the town
The end of the night reading'),
 (10, 'Footnotes', 1, 9, 1, 'Book/Footnotes', 'Footnotes%[1] The first note, as the old books say.%[2] A quiet heart is a patient heart.%[3] Rest comes after work.'),
 (11, 'Chapter_one', 2, 1, 2, 'Book/Part_one/Chapter_one', 'Chapter one of part one
The story begins in a small village
%The people of the village work in the fields
%At the end of the year they share the harvest'),
 (12, 'Chapter_two', 2, 2, 2, 'Book/Part_one/Chapter_two', 'Chapter two of part one
A traveller comes with a light in his hand
%He tells stories of far cities'),
 (13, 'Chapter_three', 2, 3, 2, 'Book/Part_one/Chapter_three', 'Chapter three of part one
The traveller leaves at dawn
%The village remembers him'),
 (14, 'Chapter_one', 3, 1, 2, 'Book/Part_two/Chapter_one', 'Chapter one of part two
A new season begins
%The trees are green again'),
 (16, 'Section_one', 15, 1, 3, 'Book/Part_two/Chapter_two/Section_one', 'Section one
The river runs to the sea
%Boats sail on the water'),
 (17, 'Section_two', 15, 2, 3, 'Book/Part_two/Chapter_two/Section_two', 'Section two
The mountains are high and white
%Snow falls in the winter');
UPDATE content SET Text = replace(Text, char(10), char(13) || char(10));
