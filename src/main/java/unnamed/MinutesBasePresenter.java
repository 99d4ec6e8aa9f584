package unnamed;

import android.graphics.Color;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider;

/** A presenter of the minutes transcript: its data, and the two spans that mark the word being played. */
public class MinutesBasePresenter {
    private final IFlashMinutesWordsDataProvider dataProvider;
    private final BackgroundColorSpan highlightSpan = new BackgroundColorSpan(Color.parseColor("#FFE7A3"));
    private final ForegroundColorSpan selectedSpan = new ForegroundColorSpan(Color.parseColor("#0089FF"));

    public MinutesBasePresenter(IFlashMinutesWordsDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public IFlashMinutesWordsDataProvider dataProvider() {
        return dataProvider;
    }

    public BackgroundColorSpan highlightSpan() {
        return highlightSpan;
    }

    public ForegroundColorSpan selectedSpan() {
        return selectedSpan;
    }

    public void onDestroy() {
    }
}
