/*
 * Builds the app's screen view models on request and hands out one shared factory object. create
 * tests the requested class against a fixed list of view model types in order and builds the first
 * match with its no-argument constructor. It then casts the result back to the requested type, and
 * a class not in the list ends in an exception. The companion creates the single factory lazily,
 * getInstance returns that same object until destroyInstance clears it, and the next getInstance
 * call then builds a new one.
 */
package com.zenrivo.blackpearl.util

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenrivo.blackpearl.ui.authorpage.AuthorPageViewModel
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.block.BlockListViewModel
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailViewModel
import com.zenrivo.blackpearl.ui.bookdetail.content.ContentViewModel
import com.zenrivo.blackpearl.ui.bookshelf.BookShelfViewModel
import com.zenrivo.blackpearl.ui.bookstore.BookStoreViewModel
import com.zenrivo.blackpearl.ui.category.CategoryViewModel
import com.zenrivo.blackpearl.ui.download.DownloadViewModel
import com.zenrivo.blackpearl.ui.downloadmanager.DownloadChapterViewModel
import com.zenrivo.blackpearl.ui.endrecommend.EndRecommendViewModel
import com.zenrivo.blackpearl.ui.evaluation.BookEvaluationViewModel
import com.zenrivo.blackpearl.ui.history.HistoryViewModel
import com.zenrivo.blackpearl.ui.index.IndexViewModel
import com.zenrivo.blackpearl.ui.login.LoginViewModel
import com.zenrivo.blackpearl.ui.myaccount.record.CostRecordViewModel
import com.zenrivo.blackpearl.ui.myaccount.record.RechargeRecordViewModel
import com.zenrivo.blackpearl.ui.myaccount.record.RewardKoinViewModel
import com.zenrivo.blackpearl.ui.myaccount.record.fragment.VouchersViewModel
import com.zenrivo.blackpearl.ui.myinfo.MyInfoViewModel
import com.zenrivo.blackpearl.ui.novelgift.NovelGiftDetailViewModel
import com.zenrivo.blackpearl.ui.pay.PayListViewModel
import com.zenrivo.blackpearl.ui.pay.PayViewModel
import com.zenrivo.blackpearl.ui.phonenum.PhoneNumViewModel
import com.zenrivo.blackpearl.ui.popupdialog.PopupDialogViewModel
import com.zenrivo.blackpearl.ui.profile.NoticationRecordViewModel
import com.zenrivo.blackpearl.ui.recharge.RechargeViewModel
import com.zenrivo.blackpearl.ui.recommend.RecommendViewModel
import com.zenrivo.blackpearl.ui.rewarddetail.RewardViewModel
import com.zenrivo.blackpearl.ui.search.SearchViewModel
import com.zenrivo.blackpearl.ui.seasonlist.BillboardViewModel
import com.zenrivo.blackpearl.ui.seasonlist.SeasonViewModel
import com.zenrivo.blackpearl.ui.setting.SettingViewModel
import com.zenrivo.blackpearl.ui.taskcenter.TaskCenterViewModel
import com.zenrivo.blackpearl.ui.topup.PayNewViewModel
import com.zenrivo.blackpearl.ui.topup.TopUpViewModel
import com.zenrivo.blackpearl.ui.vip.VIPActivityViewModel
import com.zenrivo.blackpearl.ui.welcome.WelcomeViewModel
import com.zenrivo.blackpearl.ui.xread.XReadViewModel

/**
 * Subclasses NewInstanceFactory so it can be passed where a ViewModelProvider.Factory is expected;
 * because create is overridden, each model comes from the explicit constructor calls below.
 */
class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * Returns a fresh instance on every call; reuse of a view model across configuration changes
     * comes from ViewModelProvider's store, which calls create only when it holds no instance for
     * the key.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tested top to bottom and the first true one wins. isAssignableFrom is true
        // when modelClass is the listed class or one of its supertypes, so a request for
        // BaseViewModel matches the first branch and yields a LoginViewModel. If one listed type
        // extends another, a request for the parent gets whichever of the two is listed first.
        // Each result is cast to BaseViewModel?, so every listed type must extend it, and is then
        // cast unchecked to T.
        val model = when {
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel()
            modelClass.isAssignableFrom(BookStoreViewModel::class.java) -> BookStoreViewModel()
            modelClass.isAssignableFrom(ContentViewModel::class.java) -> ContentViewModel()
            modelClass.isAssignableFrom(BookDetailViewModel::class.java) -> BookDetailViewModel()
            modelClass.isAssignableFrom(BookShelfViewModel::class.java) -> BookShelfViewModel()
            modelClass.isAssignableFrom(BookEvaluationViewModel::class.java) -> BookEvaluationViewModel()
            modelClass.isAssignableFrom(IndexViewModel::class.java) -> IndexViewModel()
            modelClass.isAssignableFrom(SettingViewModel::class.java) -> SettingViewModel()
            modelClass.isAssignableFrom(MyInfoViewModel::class.java) -> MyInfoViewModel()
            modelClass.isAssignableFrom(HistoryViewModel::class.java) -> HistoryViewModel()
            modelClass.isAssignableFrom(SearchViewModel::class.java) -> SearchViewModel()
            modelClass.isAssignableFrom(RewardViewModel::class.java) -> RewardViewModel()
            modelClass.isAssignableFrom(CategoryViewModel::class.java) -> CategoryViewModel()
            modelClass.isAssignableFrom(WelcomeViewModel::class.java) -> WelcomeViewModel()
            modelClass.isAssignableFrom(RecommendViewModel::class.java) -> RecommendViewModel()
            modelClass.isAssignableFrom(XReadViewModel::class.java) -> XReadViewModel()
            modelClass.isAssignableFrom(AuthorPageViewModel::class.java) -> AuthorPageViewModel()
            modelClass.isAssignableFrom(TaskCenterViewModel::class.java) -> TaskCenterViewModel()
            modelClass.isAssignableFrom(PayViewModel::class.java) -> PayViewModel()
            modelClass.isAssignableFrom(PayListViewModel::class.java) -> PayListViewModel()
            modelClass.isAssignableFrom(NovelGiftDetailViewModel::class.java) -> NovelGiftDetailViewModel()
            modelClass.isAssignableFrom(PhoneNumViewModel::class.java) -> PhoneNumViewModel()
            modelClass.isAssignableFrom(RechargeViewModel::class.java) -> RechargeViewModel()
            modelClass.isAssignableFrom(CostRecordViewModel::class.java) -> CostRecordViewModel()
            modelClass.isAssignableFrom(RechargeRecordViewModel::class.java) -> RechargeRecordViewModel()
            modelClass.isAssignableFrom(RewardKoinViewModel::class.java) -> RewardKoinViewModel()
            modelClass.isAssignableFrom(EndRecommendViewModel::class.java) -> EndRecommendViewModel()
            modelClass.isAssignableFrom(DownloadViewModel::class.java) -> DownloadViewModel()
            modelClass.isAssignableFrom(DownloadChapterViewModel::class.java) -> DownloadChapterViewModel()
            modelClass.isAssignableFrom(BillboardViewModel::class.java) -> BillboardViewModel()
            modelClass.isAssignableFrom(SeasonViewModel::class.java) -> SeasonViewModel()
            modelClass.isAssignableFrom(PopupDialogViewModel::class.java) -> PopupDialogViewModel()
            modelClass.isAssignableFrom(VIPActivityViewModel::class.java) -> VIPActivityViewModel()
            modelClass.isAssignableFrom(NoticationRecordViewModel::class.java) -> NoticationRecordViewModel()
            modelClass.isAssignableFrom(VouchersViewModel::class.java) -> VouchersViewModel()
            modelClass.isAssignableFrom(TopUpViewModel::class.java) -> TopUpViewModel()
            modelClass.isAssignableFrom(PayNewViewModel::class.java) -> PayNewViewModel()
            // A class that gets past this last branch is not in the list, and create throws
            // IllegalArgumentException naming it; adding a view model means adding a branch here.
            modelClass.isAssignableFrom(BlockListViewModel::class.java) -> BlockListViewModel()
            else -> throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        } as BaseViewModel?
        return model as T

    }

    /**
     * Holds the one shared factory, which getInstance creates lazily with double-checked locking.
     */
    companion object {

        /**
         * Volatile makes the write done inside the lock visible to threads that read INSTANCE on
         * the unlocked fast path.
         */
        @Volatile
        private var INSTANCE: ViewModelFactory? = null

        /**
         * The first null check skips the lock once the factory exists; the second, inside the
         * lock, stops two threads that both saw null from each building a factory, because the
         * later one finds the instance the earlier one stored.
         */
        fun getInstance() =
            INSTANCE ?: synchronized(ViewModelFactory::class.java) {
                INSTANCE ?: ViewModelFactory()
                    .also { INSTANCE = it }
            }

        @VisibleForTesting
        fun destroyInstance() {
            // After this the next getInstance call builds a new factory, while earlier callers
            // keep the one they already hold.
            INSTANCE = null
        }
    }
}
