package unnamed

import com.alibaba.doraemon.Doraemon
import com.alibaba.doraemon.DoraemonSwitch
import com.alibaba.doraemon.statistics.Statistics
import com.alibaba.mtl.appmonitor.model.DimensionSet
import com.alibaba.mtl.appmonitor.model.DimensionValueSet
import com.alibaba.mtl.appmonitor.model.MeasureSet
import com.alibaba.mtl.appmonitor.model.MeasureValueSet

class HolmesFdCountStatistics {
    /**
     * The companion init registers the metric once, before the first commitFdCount can run.
     */
    companion object FdCountReporter {
        fun commitFdCount(traceFdCount: Double, perfFdCount: Double, totalFdCount: Double) {
            val statistics = Doraemon.getArtifact("STATISTICS") as Statistics
            val dimensionValueSet = DimensionValueSet.create()
            // Dimension and measure names must match those registered in register().
            dimensionValueSet.setValue("log_selector", DoraemonSwitch.getLogSelector())
            val measureValueSet = MeasureValueSet.create()
            measureValueSet.setValue("trace_fd_count", traceFdCount)
            measureValueSet.setValue("holmes_fd_count", perfFdCount)
            measureValueSet.setValue("total_fd_count", totalFdCount)
            // A failed commit is only logged and never reaches the caller.
            try {
                statistics.commit("holmes", "fd_count_point", dimensionValueSet, measureValueSet)
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }

        fun register() {
            val statistics = Doraemon.getArtifact("STATISTICS") as Statistics
            try {
                val measureSet = MeasureSet.create()
                measureSet.addMeasure("trace_fd_count")
                measureSet.addMeasure("holmes_fd_count")
                measureSet.addMeasure("total_fd_count")
                val dimensionSet = DimensionSet.create()
                dimensionSet.addDimension("log_selector")
                statistics.register("holmes", "fd_count_point", dimensionSet, measureSet)
            } catch (ignore: Throwable) {
            }
        }

        init {
            register()
        }
    }
}
