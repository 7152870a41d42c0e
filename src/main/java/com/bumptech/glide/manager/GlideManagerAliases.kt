package com.bumptech.glide.manager

// Short name some merged classes use for Glide's support-library request manager fragment.
typealias l_2 = SupportRequestManagerFragment
