package jp.co.calsazo.eventos.db.event;
import jp.co.calsazo.eventos.db.base.dao.ChatDataSourceDao;
import jp.co.calsazo.eventos.db.base.dao.ChatDataSourceDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.LoginDao;
import jp.co.calsazo.eventos.db.base.dao.LoginDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ProfileShareDao;
import jp.co.calsazo.eventos.db.base.dao.ProfileShareDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.TermsDao;
import jp.co.calsazo.eventos.db.base.dao.TermsDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkWidgetDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebPageDao;
import jp.co.calsazo.eventos.db.base.dao.WebPageDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.event.dao.BoothCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.BoothCategoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetCategoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CommentaryBaseDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryBaseDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CommentaryChannelDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryChannelDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CommentaryContentDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryContentDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CommentaryProfileDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryProfileDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CouponWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.CouponWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DocumentBaseDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentBaseDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DocumentContentsDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentContentsDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DocumentWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.LiveMapDao;
import jp.co.calsazo.eventos.db.event.dao.LiveMapDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.LiveStreamDao;
import jp.co.calsazo.eventos.db.event.dao.LiveStreamDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.MatchViewerDao;
import jp.co.calsazo.eventos.db.event.dao.MatchViewerDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.NGWordsDao;
import jp.co.calsazo.eventos.db.event.dao.NGWordsDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetCategoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.SnsWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.SnsWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampBaseDao;
import jp.co.calsazo.eventos.db.event.dao.StampBaseDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampContentDao;
import jp.co.calsazo.eventos.db.event.dao.StampContentDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampListDao;
import jp.co.calsazo.eventos.db.event.dao.StampListDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampPrizeDetailDao;
import jp.co.calsazo.eventos.db.event.dao.StampPrizeDetailDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.StampWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.SummaryDetailDao;
import jp.co.calsazo.eventos.db.event.dao.SummaryDetailDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.SummaryWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.SummaryWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketDao;
import jp.co.calsazo.eventos.db.event.dao.TicketDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketLimitedDao;
import jp.co.calsazo.eventos.db.event.dao.TicketLimitedDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketListDao;
import jp.co.calsazo.eventos.db.event.dao.TicketListDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetDao_Impl;

/**
 * Each data access object getter returns its cached DAO, creating it on
 * first use.
 */
public final class ContentsDatabase_Impl extends ContentsDatabase {
  /**
   * Every DAO field is volatile because the getters read it outside any lock. Without volatile,
   * another thread could see a non-null reference before the DAO's constructor writes are visible,
   * and use a partly built object.
   */
  private volatile UnitedWebLinkWidgetDao _unitedWebLinkWidgetDao;

  private volatile WebPageDao _webPageDao;

  private volatile WebPageWidgetDao _webPageWidgetDao;

  /**
   * Fields keep their reference for the life of this database object. Nothing here ever resets
   * them to null, so each getter builds at most one DAO per database instance.
   */
  private volatile ChatDataSourceDao _chatDataSourceDao;

  /**
   * From here on the fields hold DAOs from the event dao package, whose classes end in _Impl. The
   * fields above hold base package DAOs, whose classes end in _ContentsDatabase_Impl.
   */
  private volatile BoothWidgetDao _boothWidgetDao;

  private volatile ScheduleWidgetDao _scheduleWidgetDao;

  private volatile SnsWidgetDao _snsWidgetDao;

  private volatile QuestionnaireWidgetDao _questionnaireWidgetDao;

  private volatile CouponWidgetDao _couponWidgetDao;

  private volatile BoothWidgetCategoryDao _boothWidgetCategoryDao;

  private volatile ScheduleWidgetCategoryDao _scheduleWidgetCategoryDao;

  private volatile LiveMapDao _liveMapDao;

  private volatile StampWidgetDao _stampWidgetDao;

  private volatile StampContentDao _stampContentDao;

  private volatile StampBaseDao _stampBaseDao;

  private volatile StampPrizeDetailDao _stampPrizeDetailDao;

  private volatile StampListDao _stampListDao;

  private volatile ProfileShareDao _profileShareDao;

  private volatile LoginDao _loginDao;

  private volatile TermsDao _termsDao;

  private volatile TicketListDao _ticketListDao;

  private volatile TicketWidgetDao _ticketWidgetDao;

  private volatile TicketDao _ticketDao;

  private volatile SummaryWidgetDao _summaryWidgetDao;

  private volatile SummaryDetailDao _summaryDetailDao;

  private volatile MatchViewerDao _matchViewerDao;

  private volatile CommentaryBaseDao _commentaryBaseDao;

  private volatile CommentaryContentDao _commentaryContentDao;

  private volatile CommentaryChannelDao _commentaryChannelDao;

  private volatile CommentaryProfileDao _commentaryProfileDao;

  private volatile NGWordsDao _nGWordsDao;

  private volatile DocumentBaseDao _documentBaseDao;

  private volatile DocumentContentsDao _documentContentsDao;

  private volatile DocumentWidgetDao _documentWidgetDao;

  private volatile LiveStreamDao _liveStreamDao;

  private volatile TicketLimitedDao _ticketLimitedDao;

  private volatile BoothCategoryDao _boothCategoryDao;

  @Override
  public UnitedWebLinkWidgetDao UnitedWebLinkWidgetDao() {
    // This is the fast path. Once the field is set, callers return without taking the lock, so
    // later calls only pay for a single volatile read.
    if (_unitedWebLinkWidgetDao != null) {
      return _unitedWebLinkWidgetDao;
    } else {
      // The lock is this database object, and every getter in the class shares it. While one DAO
      // is being built, a first call to any other getter waits. Any outside code that synchronizes
      // on this instance also contends for the same lock.
      synchronized(this) {
        // This second check is needed because two threads can both see null at the outer check.
        // The thread that enters second must reuse the first thread's DAO instead of replacing it.
        // Otherwise callers could end up holding different DAO objects.
        if(_unitedWebLinkWidgetDao == null) {
          // The DAO receives this database instance, so it belongs to this object only. A second
          // ContentsDatabase_Impl gets its own DAOs.
          _unitedWebLinkWidgetDao = new UnitedWebLinkWidgetDao_ContentsDatabase_Impl(this);
        }
        // The field is read again under the lock. A thread that waited here returns the instance
        // the winning thread stored.
        return _unitedWebLinkWidgetDao;
      }
    }
  }

  @Override
  public WebPageDao WebPageDao() {
    if (_webPageDao != null) {
      return _webPageDao;
    } else {
      synchronized(this) {
        if(_webPageDao == null) {
          _webPageDao = new WebPageDao_ContentsDatabase_Impl(this);
        }
        return _webPageDao;
      }
    }
  }

  @Override
  public WebPageWidgetDao WebPageWidgetDao() {
    if (_webPageWidgetDao != null) {
      return _webPageWidgetDao;
    } else {
      synchronized(this) {
        if(_webPageWidgetDao == null) {
          _webPageWidgetDao = new WebPageWidgetDao_ContentsDatabase_Impl(this);
        }
        return _webPageWidgetDao;
      }
    }
  }

  @Override
  public ChatDataSourceDao ChatDataSourceDao() {
    if (_chatDataSourceDao != null) {
      return _chatDataSourceDao;
    } else {
      synchronized(this) {
        if(_chatDataSourceDao == null) {
          _chatDataSourceDao = new ChatDataSourceDao_ContentsDatabase_Impl(this);
        }
        return _chatDataSourceDao;
      }
    }
  }

  @Override
  public BoothWidgetDao BoothWidgetDao() {
    if (_boothWidgetDao != null) {
      return _boothWidgetDao;
    } else {
      synchronized(this) {
        if(_boothWidgetDao == null) {
          // Only one thread can reach this construction, because the assignment runs under the
          // lock after the null recheck.
          _boothWidgetDao = new BoothWidgetDao_Impl(this);
        }
        return _boothWidgetDao;
      }
    }
  }

  @Override
  public ScheduleWidgetDao ScheduleWidgetDao() {
    if (_scheduleWidgetDao != null) {
      return _scheduleWidgetDao;
    } else {
      synchronized(this) {
        if(_scheduleWidgetDao == null) {
          _scheduleWidgetDao = new ScheduleWidgetDao_Impl(this);
        }
        return _scheduleWidgetDao;
      }
    }
  }

  @Override
  public SnsWidgetDao SnsWidgetDao() {
    if (_snsWidgetDao != null) {
      return _snsWidgetDao;
    } else {
      synchronized(this) {
        if(_snsWidgetDao == null) {
          _snsWidgetDao = new SnsWidgetDao_Impl(this);
        }
        return _snsWidgetDao;
      }
    }
  }

  @Override
  public QuestionnaireWidgetDao QuestionnaireWidgetDao() {
    if (_questionnaireWidgetDao != null) {
      return _questionnaireWidgetDao;
    } else {
      synchronized(this) {
        if(_questionnaireWidgetDao == null) {
          _questionnaireWidgetDao = new QuestionnaireWidgetDao_Impl(this);
        }
        return _questionnaireWidgetDao;
      }
    }
  }

  @Override
  public CouponWidgetDao CouponWidgetDao() {
    if (_couponWidgetDao != null) {
      return _couponWidgetDao;
    } else {
      synchronized(this) {
        if(_couponWidgetDao == null) {
          _couponWidgetDao = new CouponWidgetDao_Impl(this);
        }
        return _couponWidgetDao;
      }
    }
  }

  @Override
  public BoothWidgetCategoryDao BoothWidgetCategoryDao() {
    if (_boothWidgetCategoryDao != null) {
      return _boothWidgetCategoryDao;
    } else {
      synchronized(this) {
        if(_boothWidgetCategoryDao == null) {
          _boothWidgetCategoryDao = new BoothWidgetCategoryDao_Impl(this);
        }
        return _boothWidgetCategoryDao;
      }
    }
  }

  @Override
  public ScheduleWidgetCategoryDao ScheduleWidgetCategoryDao() {
    if (_scheduleWidgetCategoryDao != null) {
      return _scheduleWidgetCategoryDao;
    } else {
      synchronized(this) {
        if(_scheduleWidgetCategoryDao == null) {
          _scheduleWidgetCategoryDao = new ScheduleWidgetCategoryDao_Impl(this);
        }
        return _scheduleWidgetCategoryDao;
      }
    }
  }

  @Override
  public LiveMapDao LiveMapDao() {
    if (_liveMapDao != null) {
      return _liveMapDao;
    } else {
      synchronized(this) {
        if(_liveMapDao == null) {
          _liveMapDao = new LiveMapDao_Impl(this);
        }
        return _liveMapDao;
      }
    }
  }

  @Override
  public StampWidgetDao StampWidgetDao() {
    if (_stampWidgetDao != null) {
      return _stampWidgetDao;
    } else {
      synchronized(this) {
        if(_stampWidgetDao == null) {
          _stampWidgetDao = new StampWidgetDao_Impl(this);
        }
        return _stampWidgetDao;
      }
    }
  }

  @Override
  public StampContentDao StampContentDao() {
    if (_stampContentDao != null) {
      return _stampContentDao;
    } else {
      synchronized(this) {
        if(_stampContentDao == null) {
          _stampContentDao = new StampContentDao_Impl(this);
        }
        return _stampContentDao;
      }
    }
  }

  @Override
  public StampBaseDao StampBaseDao() {
    if (_stampBaseDao != null) {
      return _stampBaseDao;
    } else {
      synchronized(this) {
        if(_stampBaseDao == null) {
          _stampBaseDao = new StampBaseDao_Impl(this);
        }
        return _stampBaseDao;
      }
    }
  }

  @Override
  public StampPrizeDetailDao StampPrizeDetailDao() {
    if (_stampPrizeDetailDao != null) {
      return _stampPrizeDetailDao;
    } else {
      synchronized(this) {
        if(_stampPrizeDetailDao == null) {
          _stampPrizeDetailDao = new StampPrizeDetailDao_Impl(this);
        }
        return _stampPrizeDetailDao;
      }
    }
  }

  @Override
  public StampListDao StampListDao() {
    if (_stampListDao != null) {
      return _stampListDao;
    } else {
      synchronized(this) {
        if(_stampListDao == null) {
          _stampListDao = new StampListDao_Impl(this);
        }
        return _stampListDao;
      }
    }
  }

  @Override
  public ProfileShareDao ProfileShareDao() {
    if (_profileShareDao != null) {
      return _profileShareDao;
    } else {
      synchronized(this) {
        if(_profileShareDao == null) {
          _profileShareDao = new ProfileShareDao_ContentsDatabase_Impl(this);
        }
        return _profileShareDao;
      }
    }
  }

  @Override
  public LoginDao LoginDao() {
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_ContentsDatabase_Impl(this);
        }
        return _loginDao;
      }
    }
  }

  @Override
  public TermsDao TermsDao() {
    if (_termsDao != null) {
      return _termsDao;
    } else {
      synchronized(this) {
        if(_termsDao == null) {
          _termsDao = new TermsDao_ContentsDatabase_Impl(this);
        }
        return _termsDao;
      }
    }
  }

  @Override
  public TicketListDao TicketListDao() {
    if (_ticketListDao != null) {
      return _ticketListDao;
    } else {
      synchronized(this) {
        if(_ticketListDao == null) {
          _ticketListDao = new TicketListDao_Impl(this);
        }
        return _ticketListDao;
      }
    }
  }

  @Override
  public TicketWidgetDao TicketWidgetDao() {
    if (_ticketWidgetDao != null) {
      return _ticketWidgetDao;
    } else {
      synchronized(this) {
        if(_ticketWidgetDao == null) {
          _ticketWidgetDao = new TicketWidgetDao_Impl(this);
        }
        return _ticketWidgetDao;
      }
    }
  }

  @Override
  public TicketDao TicketDao() {
    if (_ticketDao != null) {
      return _ticketDao;
    } else {
      synchronized(this) {
        if(_ticketDao == null) {
          _ticketDao = new TicketDao_Impl(this);
        }
        return _ticketDao;
      }
    }
  }

  @Override
  public SummaryWidgetDao SummaryWidgetDao() {
    if (_summaryWidgetDao != null) {
      return _summaryWidgetDao;
    } else {
      synchronized(this) {
        if(_summaryWidgetDao == null) {
          _summaryWidgetDao = new SummaryWidgetDao_Impl(this);
        }
        return _summaryWidgetDao;
      }
    }
  }

  @Override
  public SummaryDetailDao SummaryDetailDao() {
    if (_summaryDetailDao != null) {
      return _summaryDetailDao;
    } else {
      synchronized(this) {
        if(_summaryDetailDao == null) {
          _summaryDetailDao = new SummaryDetailDao_Impl(this);
        }
        return _summaryDetailDao;
      }
    }
  }

  @Override
  public MatchViewerDao MatchViewerDao() {
    if (_matchViewerDao != null) {
      return _matchViewerDao;
    } else {
      synchronized(this) {
        if(_matchViewerDao == null) {
          _matchViewerDao = new MatchViewerDao_Impl(this);
        }
        return _matchViewerDao;
      }
    }
  }

  @Override
  public CommentaryBaseDao CommentaryBaseDao() {
    if (_commentaryBaseDao != null) {
      return _commentaryBaseDao;
    } else {
      synchronized(this) {
        if(_commentaryBaseDao == null) {
          _commentaryBaseDao = new CommentaryBaseDao_Impl(this);
        }
        return _commentaryBaseDao;
      }
    }
  }

  @Override
  public CommentaryContentDao CommentaryContentDao() {
    if (_commentaryContentDao != null) {
      return _commentaryContentDao;
    } else {
      synchronized(this) {
        if(_commentaryContentDao == null) {
          _commentaryContentDao = new CommentaryContentDao_Impl(this);
        }
        return _commentaryContentDao;
      }
    }
  }

  @Override
  public CommentaryChannelDao CommentaryChannelDao() {
    if (_commentaryChannelDao != null) {
      return _commentaryChannelDao;
    } else {
      synchronized(this) {
        if(_commentaryChannelDao == null) {
          _commentaryChannelDao = new CommentaryChannelDao_Impl(this);
        }
        return _commentaryChannelDao;
      }
    }
  }

  @Override
  public CommentaryProfileDao CommentaryProfileDao() {
    if (_commentaryProfileDao != null) {
      return _commentaryProfileDao;
    } else {
      synchronized(this) {
        if(_commentaryProfileDao == null) {
          _commentaryProfileDao = new CommentaryProfileDao_Impl(this);
        }
        return _commentaryProfileDao;
      }
    }
  }

  @Override
  public NGWordsDao NGWordsDao() {
    if (_nGWordsDao != null) {
      return _nGWordsDao;
    } else {
      synchronized(this) {
        if(_nGWordsDao == null) {
          _nGWordsDao = new NGWordsDao_Impl(this);
        }
        return _nGWordsDao;
      }
    }
  }

  @Override
  public DocumentBaseDao DocumentBaseDao() {
    if (_documentBaseDao != null) {
      return _documentBaseDao;
    } else {
      synchronized(this) {
        if(_documentBaseDao == null) {
          _documentBaseDao = new DocumentBaseDao_Impl(this);
        }
        return _documentBaseDao;
      }
    }
  }

  @Override
  public DocumentContentsDao DocumentContentsDao() {
    if (_documentContentsDao != null) {
      return _documentContentsDao;
    } else {
      synchronized(this) {
        if(_documentContentsDao == null) {
          _documentContentsDao = new DocumentContentsDao_Impl(this);
        }
        return _documentContentsDao;
      }
    }
  }

  @Override
  public DocumentWidgetDao DocumentWidgetDao() {
    if (_documentWidgetDao != null) {
      return _documentWidgetDao;
    } else {
      synchronized(this) {
        if(_documentWidgetDao == null) {
          _documentWidgetDao = new DocumentWidgetDao_Impl(this);
        }
        return _documentWidgetDao;
      }
    }
  }

  @Override
  public LiveStreamDao LiveStreamDao() {
    if (_liveStreamDao != null) {
      return _liveStreamDao;
    } else {
      synchronized(this) {
        if(_liveStreamDao == null) {
          _liveStreamDao = new LiveStreamDao_Impl(this);
        }
        return _liveStreamDao;
      }
    }
  }

  @Override
  public TicketLimitedDao TicketLimitedDao() {
    if (_ticketLimitedDao != null) {
      return _ticketLimitedDao;
    } else {
      synchronized(this) {
        if(_ticketLimitedDao == null) {
          _ticketLimitedDao = new TicketLimitedDao_Impl(this);
        }
        return _ticketLimitedDao;
      }
    }
  }

  @Override
  public BoothCategoryDao BoothCategoryDao() {
    if (_boothCategoryDao != null) {
      return _boothCategoryDao;
    } else {
      synchronized(this) {
        if(_boothCategoryDao == null) {
          _boothCategoryDao = new BoothCategoryDao_Impl(this);
        }
        return _boothCategoryDao;
      }
    }
  }
}
