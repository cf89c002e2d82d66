package rider.synovia.confirm

/** The confirm screen's starting selections, under the name its presenter injects. */
typealias InitParams = SynoviaConfirmInitParams
