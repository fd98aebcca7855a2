/*
 * Wraps one database handle and hands out its DAOs to callers. Most getters create their DAO on
 * first use, store it in a field of the database object and reuse it on later calls. They wrap it
 * in a new ForwardingStore, DaoForwarder, ServiceHolder, WrappedSource or ScopedDelegate each
 * time, so wrappers are per call while the DAO beneath is shared. resolveDao picks a getter from a
 * source's runtime type and returns the result only as a FairDao. Every getter casts the handle to
 * AltitudeDB_Impl, so the constructor must receive that class or calls fail with
 * ClassCastException.
 */
package lib.probe;

import app.altitude.dao2.BacktrackingDao;
import app.keys.CourierDao;
import app.altitude.dao2.ImageryDao;
import app.altitude.db.GravityDao;
import app.chart.ChartDao;
import app.codes.FallbackCode;
import app.db.fair.EmptyTaskHolder;
import app.db.fair.FairDao;
import app.db.fair.FairDaoImpl;
import app.locator.AttributeDao;
import app.altitude.db.BugDao;
import app.layers.CacheLayer;
import app.layers.ChartLayer;
import app.layers.GeoLayer;
import app.layers.SampleLayer;
import app.levels.NullSentinel;
import app.location.LocationSource;
import app.model.AltitudeSource;
import app.model.DownloadSource;
import app.model.MapSource;
import app.model.SearchSource;
import app.model.SourceBase;
import app.mountain.MountainDao;
import app.names.NameSource;
import app.overlay.OverlaySource;
import app.overlay.TileSource;
import app.overlaydb.OverlayDao;
import app.probe.ScopedDelegate;
import app.route.RouteSource;
import app.service.DatabaseHandle;
import app.service.ServiceHolder;
import app.store.DownloadDao;
import app.store.NationwideDao;
import app.wrap.WrappedSource;

import db.altitude.MapDao;
import db.altitude.MapRecordDefaults;

import fr.brirorio.ephemeris.db.AltitudeDB;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import kotlin.NoWhenBranchMatchedException;

import trail.dao.TrailDaoImpl;

import wifi.scan.PlaceholderImpl;

/**
 * Hands out the database's DAOs, wrapped for callers, and picks the DAO that
 * serves a given source type through [resolveDao].
 */
public final class DaoProvider {
    /**
     * Declared as DatabaseHandle but read back through casts to AltitudeDB and AltitudeDB_Impl;
     * the DAO cache lives on that object, not here.
     */
    public final DatabaseHandle database;

    public DaoProvider(AltitudeDB database) {
        this.database = database;
    }

    /**
     * Creation and caching of this DAO are left to the database's own getter; a new ScopedDelegate
     * is built on each call.
     */
    public final ScopedDelegate getAltitudeDao() {
        return new ScopedDelegate(((AltitudeDB_Impl) this.database).getAltitudeDao());
    }

    /**
     * Unlike the other getters, returns the cached MapDao itself with no wrapper, so callers share
     * one instance; resolveDao uses it for MapRecordDefaults sources.
     */
    public final MapDao getSyncDao() {
        AltitudeDB_Impl db = (AltitudeDB_Impl) this.database;
        MapDao dao;
        // Each DAO is created once, double-checked under the database lock.
        if (db.mapDao != null) {
            dao = db.mapDao;
        } else {
            // All getters lock the same database object, so creating any DAO briefly blocks
            // creating the others. The inner null check is needed because another thread may have
            // stored a DAO between the outer check and taking the lock. Without it, two instances
            // could be built and one cached over the other.
            synchronized (db) {
                if (db.mapDao == null) {
                    db.mapDao = new MapDao(db);
                }
                dao = db.mapDao;
            }
        }
        return dao;
    }

    /**
     * Serves CacheLayer sources in resolveDao, backed by the cached AttributeDao.
     */
    public final ForwardingStore getCacheDao() {
        AltitudeDB_Impl db = (AltitudeDB_Impl) this.database;
        AttributeDao dao;
        if (db.attributeDao != null) {
            dao = db.attributeDao;
        } else {
            synchronized (db) {
                if (db.attributeDao == null) {
                    db.attributeDao = new AttributeDao(db);
                }
                dao = db.attributeDao;
            }
        }
        // A fresh wrapper per call: two calls return different ForwardingStore objects whose
        // delegate is the same AttributeDao.
        return new ForwardingStore(dao);
    }

    /**
     * Serves EmptyTaskHolder sources, backed by the cached FairDaoImpl.
     */
    public final ForwardingStore getTrackDao() {
        AltitudeDB_Impl db = (AltitudeDB_Impl) this.database;
        FairDaoImpl dao;
        if (db.fairDao != null) {
            dao = db.fairDao;
        } else {
            synchronized (db) {
                if (db.fairDao == null) {
                    db.fairDao = new FairDaoImpl(db);
                }
                dao = db.fairDao;
            }
        }
        return new ForwardingStore(dao);
    }

    /**
     * Serves SampleLayer sources, backed by the cached ImageryDao.
     */
    public final ForwardingStore getSampleDao() {
        AltitudeDB_Impl db = (AltitudeDB_Impl) this.database;
        ImageryDao dao;
        if (db.imageryDao != null) {
            dao = db.imageryDao;
        } else {
            synchronized (db) {
                if (db.imageryDao == null) {
                    db.imageryDao = new ImageryDao(db);
                }
                dao = db.imageryDao;
            }
        }
        return new ForwardingStore(dao);
    }

    /**
     * Serves RouteSource sources, backed by the cached BacktrackingDao.
     */
    public final ForwardingStore getRouteDao() {
        AltitudeDB_Impl db = (AltitudeDB_Impl) this.database;
        BacktrackingDao dao;
        if (db.backtrackingDao != null) {
            dao = db.backtrackingDao;
        } else {
            synchronized (db) {
                if (db.backtrackingDao == null) {
                    db.backtrackingDao = new BacktrackingDao(db);
                }
                dao = db.backtrackingDao;
            }
        }
        return new ForwardingStore(dao);
    }

    /**
     * Returns a ServiceHolder over the cached MountainDao; resolveDao uses it for both
     * FallbackCode and SearchSource sources.
     */
    public final ServiceHolder getSearchDao() {
        AltitudeDB_Impl db = (AltitudeDB_Impl) this.database;
        MountainDao dao;
        if (db.mountainDao != null) {
            dao = db.mountainDao;
        } else {
            synchronized (db) {
                if (db.mountainDao == null) {
                    db.mountainDao = new MountainDao(db);
                }
                dao = db.mountainDao;
            }
        }
        return new ServiceHolder(dao);
    }

    /**
     * Serves DownloadSource sources, backed by the cached DownloadDao.
     */
    public final ForwardingStore getDownloadDao() {
        AltitudeDB_Impl db = (AltitudeDB_Impl) this.database;
        DownloadDao dao;
        if (db.downloadDao != null) {
            dao = db.downloadDao;
        } else {
            synchronized (db) {
                if (db.downloadDao == null) {
                    db.downloadDao = new DownloadDao(db);
                }
                dao = db.downloadDao;
            }
        }
        return new ForwardingStore(dao);
    }

    /**
     * Returns a WrappedSource over the cached GravityDao; resolveDao uses it for GeoLayer sources.
     */
    public final WrappedSource getGeoDao() {
        AltitudeDB_Impl db = (AltitudeDB_Impl) this.database;
        GravityDao dao;
        if (db.gravityDao != null) {
            dao = db.gravityDao;
        } else {
            synchronized (db) {
                if (db.gravityDao == null) {
                    db.gravityDao = new GravityDao(db);
                }
                dao = db.gravityDao;
            }
        }
        return new WrappedSource(dao);
    }

    /**
     * Returns the DAO serving [source], or null if it is not a [FairDao].
     */
    public final FairDao resolveDao(SourceBase source) {
        // The first matching instanceof branch wins, so a source of several listed types is served
        // by the earliest one, and reordering branches can change which DAO a caller gets.
        FairDao dao;
        if (source instanceof FallbackCode) {
            dao = getSearchDao();
        } else if (source instanceof GeoLayer) {
            dao = getGeoDao();
        } else if (source instanceof MapRecordDefaults) {
            dao = getSyncDao();
        } else if (source instanceof MapSource) {
            // Read straight from the database's field without lazy creation; if the field is null,
            // the check after the chain turns the result into null.
            dao = ((AltitudeDB) this.database).mapSourceDao;
        } else if (source instanceof NameSource) {
            dao = ((AltitudeDB) this.database).nameSourceDao;
        } else if (source instanceof SearchSource) {
            dao = getSearchDao();
        } else if (source instanceof AltitudeSource) {
            dao = getAltitudeDao();
        } else if (source instanceof PlaceholderImpl) {
            dao = getPointDao();
        } else if (source instanceof DownloadSource) {
            dao = getDownloadDao();
        } else if (source instanceof LocationSource) {
            dao = getLocationDao();
        } else if (source instanceof OverlaySource) {
            // Overlay sources have no separate getter: the OverlayDao is created and cached here
            // with the same double-checked locking, then wrapped.
            AltitudeDB_Impl db = (AltitudeDB_Impl) this.database;
            OverlayDao overlayDao;
            if (db.overlayDao != null) {
                overlayDao = db.overlayDao;
            } else {
                synchronized (db) {
                    if (db.overlayDao == null) {
                        db.overlayDao = new OverlayDao(db);
                    }
                    overlayDao = db.overlayDao;
                }
            }
            dao = new ForwardingStore(overlayDao);
        } else if (source instanceof SampleLayer) {
            dao = getSampleDao();
        } else if (source instanceof CacheLayer) {
            dao = getCacheDao();
        } else if (source instanceof RouteSource) {
            dao = getRouteDao();
        } else if (source instanceof EmptyTaskHolder) {
            dao = getTrackDao();
        } else if (source instanceof TileSource) {
            dao = getTileDao();
        } else if (source instanceof ChartLayer) {
            dao = getChartDao();
        } else if (source instanceof NullSentinel) {
            dao = getRecordDao();
        } else {
            // Reached for any unlisted type and also for a null source, because instanceof is
            // false for null.
            throw new NoWhenBranchMatchedException();
        }
        // dao is already typed FairDao, so this check fails only when dao is null. Only the two
        // direct field reads above can produce null; the getters return non-null objects.
        if (dao instanceof FairDao) {
            return dao;
        }
        return null;
    }

    /**
     * Serves PlaceholderImpl sources, backed by the cached NationwideDao.
     */
    public final ForwardingStore getPointDao() {
        AltitudeDB_Impl db = (AltitudeDB_Impl) this.database;
        NationwideDao dao;
        if (db.nationwideDao != null) {
            dao = db.nationwideDao;
        } else {
            synchronized (db) {
                if (db.nationwideDao == null) {
                    db.nationwideDao = new NationwideDao(db);
                }
                dao = db.nationwideDao;
            }
        }
        return new ForwardingStore(dao);
    }

    /**
     * Serves NullSentinel sources, backed by the cached BugDao.
     */
    public final ForwardingStore getRecordDao() {
        AltitudeDB_Impl db = (AltitudeDB_Impl) this.database;
        BugDao dao;
        if (db.bugDao != null) {
            dao = db.bugDao;
        } else {
            synchronized (db) {
                if (db.bugDao == null) {
                    db.bugDao = new BugDao(db);
                }
                dao = db.bugDao;
            }
        }
        return new ForwardingStore(dao);
    }

    /**
     * Returns a DaoForwarder, which keeps the typed TrailDaoImpl alongside the forwarding;
     * resolveDao uses it for LocationSource sources.
     */
    public final DaoForwarder getLocationDao() {
        AltitudeDB_Impl db = (AltitudeDB_Impl) this.database;
        TrailDaoImpl dao;
        if (db.trailDao != null) {
            dao = db.trailDao;
        } else {
            synchronized (db) {
                if (db.trailDao == null) {
                    db.trailDao = new TrailDaoImpl(db);
                }
                dao = db.trailDao;
            }
        }
        return new DaoForwarder(dao);
    }

    /**
     * Serves TileSource sources, backed by the cached CourierDao.
     */
    public final ForwardingStore getTileDao() {
        AltitudeDB_Impl db = (AltitudeDB_Impl) this.database;
        CourierDao dao;
        if (db.courierDao != null) {
            dao = db.courierDao;
        } else {
            synchronized (db) {
                if (db.courierDao == null) {
                    db.courierDao = new CourierDao(db);
                }
                dao = db.courierDao;
            }
        }
        return new ForwardingStore(dao);
    }

    /**
     * Serves ChartLayer sources, backed by the cached ChartDao.
     */
    public final ForwardingStore getChartDao() {
        AltitudeDB_Impl db = (AltitudeDB_Impl) this.database;
        ChartDao dao;
        if (db.chartDao != null) {
            dao = db.chartDao;
        } else {
            synchronized (db) {
                if (db.chartDao == null) {
                    db.chartDao = new ChartDao(db);
                }
                dao = db.chartDao;
            }
        }
        return new ForwardingStore(dao);
    }
}
