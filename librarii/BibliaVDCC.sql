-- A few verses of table biblia(id, testament, carte, capitol, verset, text), imported into
-- biblia_cornilescu through the mysql client on the first login (not a whole Bible).
SET NAMES utf8;
CREATE TABLE IF NOT EXISTS `biblia` (`id` BIGINT(20) NOT NULL AUTO_INCREMENT PRIMARY KEY, `testament` TINYINT(3) NOT NULL, `carte` VARCHAR(40) NOT NULL, `capitol` INT(10) NOT NULL, `verset` INT(10) NOT NULL, `text` TEXT NOT NULL) ENGINE = MYISAM DEFAULT CHARSET=utf8;
INSERT IGNORE INTO `biblia` (`id`, `testament`, `carte`, `capitol`, `verset`, `text`) VALUES
(1, 1, 'Geneza', 1, 1, 'La început, Dumnezeu a făcut cerurile şi pământul.'),
(2, 1, 'Psalmii', 23, 1, 'Domnul este Păstorul meu: nu voi duce lipsă de nimic.'),
(3, 1, 'Psalmii', 119, 105, 'Cuvântul Tău este o candelă pentru picioarele mele şi o lumină pe cărarea mea.'),
(4, 1, 'Proverbele', 3, 5, 'Încrede-te în Domnul din toată inima ta şi nu te bizui pe înţelepciunea ta!'),
(5, 2, 'Ioan', 3, 16, '<span class=''Isus''>Fiindcă atât de mult a iubit Dumnezeu lumea, că a dat pe singurul Lui Fiu, pentru ca oricine crede în El să nu piară, ci să aibă viaţa veşnică.</span>'),
(6, 2, 'Matei', 11, 28, '<span class=''Isus''>Veniţi la Mine, toţi cei trudiţi şi împovăraţi, şi Eu vă voi da odihnă.</span>'),
(7, 2, 'Romani', 8, 28, 'De altă parte, ştim că toate lucrurile lucrează împreună spre binele celor ce iubesc pe Dumnezeu.'),
(8, 2, 'Filipeni', 4, 13, 'Pot totul în Hristos, care mă întăreşte.');
