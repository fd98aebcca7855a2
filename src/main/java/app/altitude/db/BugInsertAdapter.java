/*
 * Binds one ScanConfig entity into an INSERT OR REPLACE on the bugs table: d supplies the SQL with
 * 89 placeholders and g fills them by index. Positions 1 to 3 come from the entity's own fields.
 * The rest come from ten nested objects, each owning a fixed, contiguous run of flattened columns
 * named with its prefix. A null nested object writes NULL across its whole run. Every present one
 * except filter writes a sea flag as 0 or 1 first, so a non-NULL value in that column marks the
 * object as present. g casts its argument without checking, so the caller must pass a ScanConfig.
 */
package app.altitude.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.ConfigOptions;
import app.config.ExceptionConfig;
import config.InternetInfo;
import app.db.fair.Smoke;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;
import location.Address;
import map.Legend;
import wifi.scan.ScanConfig;
import wifi.scan.ScanSettings2;
import status.Altimeter;
import status.Altitudes;
import status.Feedback;

public final class BugInsertAdapter extends e2.s_2 {
    public BugInsertAdapter(AltitudeDB_Impl database) {
        super(database);
    }

    // SQL of the statement
    @Override
    public final String d() {
        // OR REPLACE means a row that would break a uniqueness or primary-key constraint deletes
        // the old row and is inserted, instead of failing. nullif(?, 0) stores NULL in acme
        // whenever the first bound value is 0, and the value itself otherwise. The column list and
        // the markers both number 89 and must stay in the same order as the indices in g. Adding a
        // column means adding a marker and shifting every later index by one.
        return "INSERT OR REPLACE INTO `bugs` (`acme`,`active_volcano`,`aiguille`,`internet_infoinflight_mode`,`internet_infooffline`,`altitudessea`,`habitatationsea`,`habitatationarea`,`habitatationdetailed`,`habitatationoutside`,`feedbacksea`,`feedbackrating`,`feedbackshare_time`,`feedbacktext`,`feedbacklane_assistance`,`feedbackresource`,`feedbackrestaurant_currency`,`feedbackscooters`,`feedbackweather`,`feedbackvoice_command`,`feedbackappId`,`addresssea`,`addressoutside`,`addressraster`,`addressaddress_at`,`addressaddress_name`,`addressalt_id`,`addresscity`,`addresscountry`,`addressis_trail`,`addresslast_visited_time`,`addressmap_ids`,`addressscore`,`addresstimestamp`,`addresszip`,`addressaffect_description`,`addressdetector`,`addresshourly`,`addressmoon`,`addresssweat`,`addressballoon`,`addressknots`,`addressundercoat`,`addressweather_flag`,`app_versionsea`,`app_versionamount`,`app_versiondirection_east`,`app_versionbus_stop`,`app_versionfree`,`app_versionmarkers`,`app_versionlang`,`app_versionlast_login`,`app_versionno_ads`,`app_versionpaid`,`app_versionpro`,`app_versionpro_creation_time`,`app_versionpublic_transport`,`app_versionflu`,`settingssea`,`settingsc_size`,`settingsdelivery_routes`,`settingscache_date`,`settingsmeasurement_unit`,`settingsride_details`,`settingsinteger`,`altimetersea`,`altimetercarpool`,`altimeterrecord`,`legendsea`,`legendsquare`,`legendtapped`,`legendairport`,`legendatlas`,`legendellipsoid`,`legendfood_delivery`,`legendformation`,`legendfour_wheel_drive`,`legendoffline_navigation`,`legendsafety_centre`,`legendsatellite`,`legendscale`,`legendtide`,`legendtropic`,`legendzoom_level`,`legendski_conditions`,`smokesea`,`smokecollected`,`smokefatigue`,`smokeforecasts`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // binds the row's columns in the order of the query
    @Override
    public final void g(SupportSQLiteStatement statement, Object o) {
        // A non-ScanConfig argument fails here with ClassCastException before anything is bound.
        ScanConfig entity = (ScanConfig) o;
        // Index 1 passes through nullif in the SQL: a durationMillis of 0 is stored as NULL in
        // acme, while 42 is stored as 42.
        statement.bindLong(1, entity.durationMillis);
        statement.bindLong(2, entity.timestampMillis);
        // Strings are checked first, and absent ones go through bindNull instead of reaching
        // bindString as null; the same pattern repeats for every nullable field below.
        if (entity.scanKey == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.scanKey);
        }
        // filter owns columns 4 and 5 and has no sea flag, so a present filter whose two strings
        // are both null stores exactly what a null filter stores.
        InternetInfo filter = entity.filter;
        if (filter != null) {
            if (filter.inflightMode == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, filter.inflightMode);
            }
            if (filter.offline != null) {
                statement.bindString(5, filter.offline);
            } else {
                statement.bindNull(5);
            }
        } else {
            statement.bindNull(4);
            statement.bindNull(5);
        }
        // callback owns the single column 6, which ends up 1, 0, or NULL when callback itself is
        // missing.
        Altitudes callback = entity.callback;
        if (callback != null) {
            statement.bindLong(6, callback.sea ? 1 : 0);
        } else {
            statement.bindNull(6);
        }
        // matcher owns columns 7 to 10; area and outside are bound as integers, and detailed may
        // be NULL even when matcher is present.
        ExceptionConfig matcher = entity.matcher;
        if (matcher != null) {
            statement.bindLong(7, matcher.sea ? 1 : 0);
            statement.bindLong(8, matcher.area);
            if (matcher.detailed == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, matcher.detailed);
            }
            statement.bindLong(10, matcher.outside);
        } else {
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
        }
        // reporter owns the eleven columns 11 to 21; only voiceCommand and appId can be NULL while
        // reporter is present, and the other nine columns always get a value.
        Feedback reporter = entity.reporter;
        if (reporter != null) {
            statement.bindLong(11, reporter.sea ? 1 : 0);
            statement.bindLong(12, reporter.rating);
            statement.bindLong(13, reporter.shareTime);
            statement.bindLong(14, reporter.text);
            statement.bindLong(15, reporter.laneAssistance);
            statement.bindLong(16, reporter.resource);
            statement.bindLong(17, reporter.restaurantCurrency);
            statement.bindLong(18, reporter.scooters);
            statement.bindLong(19, reporter.weather);
            if (reporter.voiceCommand == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, reporter.voiceCommand);
            }
            if (reporter.appId == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, reporter.appId);
            }
        } else {
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
        }
        // limit owns the largest run, columns 22 to 44, which is 44 - 22 + 1 = 23 columns; its
        // else branch nulls all 23 so that every placeholder is bound on either path.
        Address limit = entity.limit;
        if (limit != null) {
            statement.bindLong(22, limit.sea ? 1 : 0);
            statement.bindLong(23, limit.outside);
            statement.bindLong(24, limit.raster ? 1 : 0);
            statement.bindLong(25, limit.addressAt);
            statement.bindLong(26, limit.addressName);
            statement.bindLong(27, limit.altId);
            // city, zip and detector are bound with bindDouble, so their columns receive REAL
            // values rather than integers.
            statement.bindDouble(28, limit.city);
            statement.bindLong(29, limit.country);
            statement.bindLong(30, limit.isTrail);
            statement.bindLong(31, limit.lastVisitedTime);
            // mapIds and score are compared with null, so they are object types; the check keeps a
            // null from being unboxed for bindLong, which would throw NullPointerException.
            if (limit.mapIds == null) {
                statement.bindNull(32);
            } else {
                statement.bindLong(32, limit.mapIds);
            }
            if (limit.score == null) {
                statement.bindNull(33);
            } else {
                statement.bindLong(33, limit.score);
            }
            statement.bindLong(34, limit.timestamp);
            statement.bindDouble(35, limit.zip);
            statement.bindLong(36, limit.affectDescription);
            statement.bindDouble(37, limit.detector);
            statement.bindLong(38, limit.hourly);
            statement.bindLong(39, limit.moon);
            statement.bindLong(40, limit.sweat ? 1 : 0);
            statement.bindLong(41, limit.balloon);
            statement.bindLong(42, limit.knots);
            statement.bindLong(43, limit.undercoat);
            statement.bindLong(44, limit.weatherFlag);
        } else {
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
            statement.bindNull(35);
            statement.bindNull(36);
            statement.bindNull(37);
            statement.bindNull(38);
            statement.bindNull(39);
            statement.bindNull(40);
            statement.bindNull(41);
            statement.bindNull(42);
            statement.bindNull(43);
            statement.bindNull(44);
        }
        // source owns columns 45 to 58, fourteen in all; amount and busStop are flags stored as 1
        // or 0 like sea, and publicTransport is the one field that can be NULL while source is
        // present.
        ScanSettings2 source = entity.source;
        if (source != null) {
            statement.bindLong(45, source.sea ? 1 : 0);
            statement.bindLong(46, source.amount ? 1 : 0);
            statement.bindLong(47, source.directionEast);
            statement.bindLong(48, source.busStop ? 1 : 0);
            statement.bindLong(49, source.free);
            statement.bindLong(50, source.markers);
            statement.bindLong(51, source.lang);
            statement.bindLong(52, source.lastLogin);
            statement.bindLong(53, source.noAds);
            statement.bindLong(54, source.paid);
            // pro is the only double in this group and goes to column 55 through bindDouble.
            statement.bindDouble(55, source.pro);
            statement.bindLong(56, source.proCreationTime);
            if (source.publicTransport == null) {
                statement.bindNull(57);
            } else {
                statement.bindString(57, source.publicTransport);
            }
            statement.bindLong(58, source.flu);
        } else {
            statement.bindNull(45);
            statement.bindNull(46);
            statement.bindNull(47);
            statement.bindNull(48);
            statement.bindNull(49);
            statement.bindNull(50);
            statement.bindNull(51);
            statement.bindNull(52);
            statement.bindNull(53);
            statement.bindNull(54);
            statement.bindNull(55);
            statement.bindNull(56);
            statement.bindNull(57);
            statement.bindNull(58);
        }
        // sorter owns columns 59 to 65; four of its seven values (sea, deliveryRoutes,
        // rideDetails, integer) are booleans stored as 1 or 0.
        ConfigOptions sorter = entity.sorter;
        if (sorter != null) {
            statement.bindLong(59, sorter.sea ? 1 : 0);
            statement.bindLong(60, sorter.cSize);
            statement.bindLong(61, sorter.deliveryRoutes ? 1 : 0);
            statement.bindLong(62, sorter.cacheDate);
            statement.bindLong(63, sorter.measurementUnit);
            statement.bindLong(64, sorter.rideDetails ? 1 : 0);
            statement.bindLong(65, sorter.integer ? 1 : 0);
        } else {
            statement.bindNull(59);
            statement.bindNull(60);
            statement.bindNull(61);
            statement.bindNull(62);
            statement.bindNull(63);
            statement.bindNull(64);
            statement.bindNull(65);
        }
        // handler owns columns 66 to 68: its flag, then carpool and record as integers.
        Altimeter handler = entity.handler;
        if (handler != null) {
            statement.bindLong(66, handler.sea ? 1 : 0);
            statement.bindLong(67, handler.carpool);
            statement.bindLong(68, handler.record);
        } else {
            statement.bindNull(66);
            statement.bindNull(67);
            statement.bindNull(68);
        }
        // clock owns the seventeen columns 69 to 85; sea and tapped are the flags and every other
        // value is an integer, so no column in this run is NULL while clock is present.
        Legend clock = entity.clock;
        if (clock != null) {
            statement.bindLong(69, clock.sea ? 1 : 0);
            statement.bindLong(70, clock.square);
            statement.bindLong(71, clock.tapped ? 1 : 0);
            statement.bindLong(72, clock.airport);
            statement.bindLong(73, clock.atlas);
            statement.bindLong(74, clock.ellipsoid);
            statement.bindLong(75, clock.foodDelivery);
            statement.bindLong(76, clock.formation);
            statement.bindLong(77, clock.fourWheelDrive);
            statement.bindLong(78, clock.offlineNavigation);
            statement.bindLong(79, clock.safetyCentre);
            statement.bindLong(80, clock.satellite);
            statement.bindLong(81, clock.scale);
            statement.bindLong(82, clock.tide);
            statement.bindLong(83, clock.tropic);
            statement.bindLong(84, clock.zoomLevel);
            statement.bindLong(85, clock.skiConditions);
        } else {
            statement.bindNull(69);
            statement.bindNull(70);
            statement.bindNull(71);
            statement.bindNull(72);
            statement.bindNull(73);
            statement.bindNull(74);
            statement.bindNull(75);
            statement.bindNull(76);
            statement.bindNull(77);
            statement.bindNull(78);
            statement.bindNull(79);
            statement.bindNull(80);
            statement.bindNull(81);
            statement.bindNull(82);
            statement.bindNull(83);
            statement.bindNull(84);
            statement.bindNull(85);
        }
        // extra owns the last four columns, 86 to 89, which close out the 89 placeholders of the
        // insert.
        Smoke extra = entity.extra;
        if (extra != null) {
            statement.bindLong(86, extra.sea ? 1 : 0);
            if (extra.collected == null) {
                statement.bindNull(87);
            } else {
                statement.bindString(87, extra.collected);
            }
            if (extra.fatigue == null) {
                statement.bindNull(88);
            } else {
                statement.bindString(88, extra.fatigue);
            }
            if (extra.forecasts == null) {
                statement.bindNull(89);
            } else {
                statement.bindString(89, extra.forecasts);
            }
            // Returning here skips the null binds below, which act as the else branch; no index
            // follows 89 in this statement, so nothing else needs binding.
            return;
        }
        // Reached only when extra is null, so all four of its columns become NULL.
        statement.bindNull(86);
        statement.bindNull(87);
        statement.bindNull(88);
        statement.bindNull(89);
    }
}
